// Stand-in for obfuscated graphics names (not served): Color is Compose's Color; FontFamily.None is
// the "no family chosen" value of a text style.
package b1

typealias Color = androidx.compose.ui.graphics.Color

class FontFamily private constructor() {
    companion object {
        val None = FontFamily()
    }
}
