// Stand-in for obfuscated paragraph attribute names of a text style (not served): plain values
// compared by value, with the "none" values a resolved style falls back to.
package h2

@JvmInline
value class ParagraphLayout(val value: Int)

@JvmInline
value class LineBreakStrategy(val value: Int)

@JvmInline
value class TextIndentSpec(val firstLine: Float)

class LineBreakSpec private constructor() {
    companion object {
        val None = LineBreakSpec()
    }
}

class TextHeightBehavior private constructor() {
    companion object {
        val None = TextHeightBehavior()
    }
}

class PlatformStyle private constructor() {
    companion object {
        val None = PlatformStyle()
    }
}
