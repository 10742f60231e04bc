// Stand-in for obfuscated font attribute names of a text style (not served): plain values compared
// by value.
package font

@JvmInline
value class FontWeight(val weight: Int) {
    companion object {
        val Regular = FontWeight(400)
    }
}

@JvmInline
value class TextDirectionSpec(val value: Int)

class FontStyleSpec private constructor() {
    companion object {
        val Default = FontStyleSpec()
    }
}
