/*
 * Tests TextStyleResolver.resolveStyle. An empty TextStyle gets a default for each field checked,
 * and its locale list is built from LocaleSources in the default list's order; fields set in the
 * style come back unchanged. The second test traces how paragraphLayout is derived from an
 * optional value and the layout direction. Each test changes the default LocaleList, and the
 * @After restores it.
 */
package app.textstyle

import android.os.LocaleList
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.LayoutDirection.Ltr
import androidx.compose.ui.unit.LayoutDirection.Rtl
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.locale.AppLocale
import app.locale.FontFamilyList
import app.locale.LocaleSources
import font.FontWeight
import h2.ParagraphLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TextStyleResolverTest {
    private val saved = LocaleList.getDefault()
    @After fun restoreLocales() = LocaleList.setDefault(saved)

    @Test
    fun unsetFieldsGetDefaultsAndSetOnesAreKept() {
        // A two-locale default, so the resolved list's order can be checked.
        LocaleList.setDefault(LocaleList.forLanguageTags("ar-EG,en-GB"))
        val r = TextStyleResolver.resolveStyle(TextStyle(), Ltr)
        assertEquals(Color.Black, r.color)
        assertEquals(14.sp, r.fontSize)
        assertEquals(0.sp, r.letterSpacing)
        assertEquals(FontWeight.Regular, r.fontWeight)
        assertEquals(Color.Transparent, r.lineHeight)
        assertEquals(TextUnit.Unspecified, r.baselineShift)
        assertEquals("", r.fontFeatureSettings)
        // The resolved list equals a FontFamilyList of AppLocale wrappers over the source's
        // locales, in the same order.
        assertEquals(FontFamilyList(LocaleSources.source.getLocales().map { AppLocale(it) }), r.localeList)
        assertEquals(listOf("ar-EG", "en-GB"), r.localeList!!.locales.map { it.getLanguageTag() })

        // Fields set in the style are kept as given, even when resolved under Rtl.
        val set = TextStyle(color = Color.Red, fontSize = 20.sp, fontWeight = FontWeight(700), fontFeatureSettings = "smcp")
        val k = TextStyleResolver.resolveStyle(set, Rtl)
        assertEquals(listOf(Color.Red, 20.sp, FontWeight(700), "smcp"), listOf(k.color, k.fontSize, k.fontWeight, k.fontFeatureSettings))
    }

    @Test
    fun paragraphLayoutFollowsTheDirection() {
        // Wraps layout in ParagraphLayout when it is not null and reads the value of the resolved
        // result.
        fun resolve(layout: Int?, dir: androidx.compose.ui.unit.LayoutDirection) =
            TextStyleResolver.resolveStyle(TextStyle(paragraphLayout = layout?.let(::ParagraphLayout)), dir).paragraphLayout!!.value
        // With no value set, Ltr resolves to 1 and Rtl to 2.
        assertEquals(listOf(1, 2), listOf(resolve(null, Ltr), resolve(null, Rtl)))
        // 3 resolves to 4 under Ltr and to 5 under Rtl.
        assertEquals(listOf(4, 5), listOf(resolve(3, Ltr), resolve(3, Rtl)))
        // 2 under Ltr and 7 under Rtl come back unchanged.
        assertEquals(listOf(2, 7), listOf(resolve(2, Ltr), resolve(7, Rtl)))
    }
}
