// Stand-in for Compose's placement callback names under their obfuscated form (not served so).
// i0_2 is not tied to Compose's OnPlacedModifier: its callers cast the coordinates to a layout
// wrapper (r1.t_2) that served Compose keeps internal.
package p1

import androidx.compose.ui.layout.LayoutCoordinates

/** LayoutCoordinates. */
typealias l_2 = LayoutCoordinates

/** An element told where it was placed. */
interface i0_2 {
    fun S(coordinates: l_2)
}
