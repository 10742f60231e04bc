/*
 * Resolves a TextStyle by replacing most unset fields with a fixed default, so later code gets a
 * fully specified style. resolveStyle uses the layout direction only to choose the paragraph
 * layout. It asks LocaleSources for the current locales only when the style has no locale list.
 * Text shadow has no default and is passed through unchanged.
 */
package app.textstyle

import a4.UnitUtils
import androidx.compose.ui.graphics.Color
import b1.FontFamily
import androidx.compose.ui.text.font.FontStyle
import font.FontStyleSpec
import font.FontWeight
import font.TextDirectionSpec
import app.locale.AppLocale
import app.locale.FontFamilyList
import app.locale.LocaleSources
import h2.LineBreakSpec
import h2.LineBreakStrategy
import h2.ParagraphLayout
import h2.PlatformStyle
import h2.TextHeightBehavior
import h2.TextIndentSpec
import l2.LayoutDefaults
import androidx.compose.ui.unit.LayoutDirection

internal object TextStyleResolver {
    const val Unspecified = 0

    /**
     * Font size, letter spacing and baseline shift fall back to these defaults only when
     * UnitUtils.isUnspecified reports the style's value as unset.
     */
    val DefaultFontSize = UnitUtils.sp(14)
    val DefaultLetterSpacing = UnitUtils.sp(0)
    val DefaultLineHeight = Color.Transparent
    val DefaultBaselineShift = LayoutDefaults.Unspecified
    val DefaultColor = Color.Black

    /**
     * Each field is tested for unset in its own way: null for nullable fields, equality with
     * Color.Unspecified for color and line height, and UnitUtils.isUnspecified for unit values. A
     * missing locale list becomes one AppLocale per locale reported by LocaleSources.source, in
     * the order they are reported.
     */
    fun resolveStyle(
        style: TextStyle,
        direction: LayoutDirection,
    ): TextStyle = 
            TextStyle(
                color = if (style.color == Color.Unspecified) DefaultColor else style.color,
                fontSize = if (UnitUtils.isUnspecified(style.fontSize)) DefaultFontSize else style.fontSize,
                fontWeight = style.fontWeight ?: FontWeight.Regular,
                fontStyle = style.fontStyle ?: FontStyle(0),
                textDirection = style.textDirection ?: TextDirectionSpec(1),
                fontStyleSpec = style.fontStyleSpec ?: FontStyleSpec.Default,
                fontFeatureSettings = style.fontFeatureSettings ?: "",
                letterSpacing = if (UnitUtils.isUnspecified(style.letterSpacing)) DefaultLetterSpacing else style.letterSpacing,
                textIndent = style.textIndent ?: TextIndentSpec(0.0f),
                lineBreak = style.lineBreak ?: LineBreakSpec.None,
                localeList = style.localeList ?: FontFamilyList(
                    LocaleSources.source.getLocales().map { AppLocale(it) }
                ),
                lineHeight = if (style.lineHeight == Color.Unspecified) DefaultLineHeight else style.lineHeight,
                textHeightBehavior = style.textHeightBehavior ?: TextHeightBehavior.None,
                fontFamily = style.fontFamily ?: FontFamily.None,
                lineBreakStrategy = style.lineBreakStrategy ?: LineBreakStrategy(5),
                // Layout 3 and an unset layout are resolved from the layout direction.
                paragraphLayout = ParagraphLayout(
                    if (style.paragraphLayout == ParagraphLayout(3)) {
                        // Example: a paragraph layout of 3 becomes 4 under Ltr and 5 under Rtl.
                        when (direction) {
                            LayoutDirection.Ltr -> 4
                            LayoutDirection.Rtl -> 5
                        }
                    } else style.paragraphLayout?.value
                        ?: when (direction) {
                            // This branch is reached only when paragraphLayout is null: Ltr gives
                            // 1 and Rtl gives 2. Any other value that is set, such as 4, is kept
                            // as it is.
                            LayoutDirection.Ltr -> 1
                            LayoutDirection.Rtl -> 2
                        }
                ),
                baselineShift = if (UnitUtils.isUnspecified(style.baselineShift)) DefaultBaselineShift else style.baselineShift,
                platformStyle = style.platformStyle ?: PlatformStyle.None,
                textShadow = style.textShadow
            )

}
