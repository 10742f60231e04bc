// Stand-in for obfuscated layout names (not served): LayoutDirection is Compose's; the unspecified
// default is Compose's unspecified TextUnit.
package l2

import androidx.compose.ui.unit.TextUnit

typealias LayoutDirection = androidx.compose.ui.unit.LayoutDirection

object LayoutDefaults {
    val Unspecified = TextUnit.Unspecified
}
