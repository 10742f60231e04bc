// Stand-in for an obfuscated graphics name (not served): FontFamily.None is the "no family chosen"
// value of a text style.
package b1

class FontFamily private constructor() {
    companion object {
        val None = FontFamily()
    }
}
