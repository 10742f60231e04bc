// Stand-in for an obfuscated layout name (not served): the unspecified default is Compose's
// unspecified TextUnit.
package l2

import androidx.compose.ui.unit.TextUnit

object LayoutDefaults {
    val Unspecified = TextUnit.Unspecified
}
