package app.textstyle

import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.unit.TextUnit
import app.locale.FontFamilyList
import androidx.compose.ui.graphics.Color
import b1.FontFamily
import androidx.compose.ui.text.font.FontStyle
import font.FontStyleSpec
import font.FontWeight
import font.TextDirectionSpec
import h2.LineBreakSpec
import h2.LineBreakStrategy
import h2.ParagraphLayout
import h2.PlatformStyle
import h2.TextHeightBehavior
import h2.TextIndentSpec

/**
 * The style TextStyleResolver reads and builds; an unset field is null, Color.Unspecified or an
 * unspecified TextUnit.
 */
data class TextStyle(
    val color: Color = Color.Unspecified,
    val fontSize: TextUnit = TextUnit.Unspecified,
    val fontWeight: FontWeight? = null,
    val fontStyle: FontStyle? = null,
    val textDirection: TextDirectionSpec? = null,
    val fontStyleSpec: FontStyleSpec? = null,
    val fontFeatureSettings: String? = null,
    val letterSpacing: TextUnit = TextUnit.Unspecified,
    val textIndent: TextIndentSpec? = null,
    val lineBreak: LineBreakSpec? = null,
    val localeList: FontFamilyList? = null,
    val lineHeight: Color = Color.Unspecified,
    val textHeightBehavior: TextHeightBehavior? = null,
    val fontFamily: FontFamily? = null,
    val lineBreakStrategy: LineBreakStrategy? = null,
    val paragraphLayout: ParagraphLayout? = null,
    val baselineShift: TextUnit = TextUnit.Unspecified,
    val platformStyle: PlatformStyle? = null,
    val textShadow: Shadow? = null,
)
