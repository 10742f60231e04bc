/*
 * Checks the locale layer: AppLocale equality by language tag across PlatformLocale
 * implementations, and how LocaleSources picks its source. From API 24 it uses ModernLocaleSource,
 * which reads the whole default LocaleList in order; below that it uses LegacyLocaleSource, which
 * gives only the default Locale. An @After restores the process-wide LocaleList that the tests
 * change.
 */
package app.locale

import android.os.Build
import android.os.LocaleList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class LocaleSourcesTest {
    /**
     * Captured when the test instance is built, before any test body changes the default.
     */
    private val saved = LocaleList.getDefault()
    @After fun restoreLocales() = LocaleList.setDefault(saved)

    /**
     * A PlatformLocale that only reports a fixed tag, so AppLocale equality can be checked against
     * JavaLocale.
     */
    private fun tag(t: String) = object : PlatformLocale { override fun languageTag() = t }

    @Test
    fun appLocalesAreEqualByLanguageTag() {
        val a = AppLocale(tag("fr-CA"))
        // Locale.CANADA_FRENCH has the tag fr-CA, so wrapping it equals the hand-built fr-CA.
        assertEquals(a, AppLocale(JavaLocale(Locale.CANADA_FRENCH)))
        assertEquals(a.hashCode(), AppLocale(tag("fr-CA")).hashCode())
        assertNotEquals(a, AppLocale(tag("fr-FR")))
        // A bare String with the same tag text is still not equal.
        assertNotEquals(a, "fr-CA")
    }

    @Test
    fun fromApi24TheLocaleListIsReadInOrder() {
        LocaleList.setDefault(LocaleList.forLanguageTags("de-DE,en-US"))
        assertTrue(LocaleSources.source is ModernLocaleSource)
        assertEquals(listOf("de-DE", "en-US"), LocaleSources.source.getLocales().map { it.languageTag() })
        // An empty tag comes back as the undetermined tag "und".
        assertEquals("und", LocaleSources.source.forLanguageTag("").languageTag())
    }

    // Its own sandbox (other config), so LocaleSources is first used here, below API 24.
    @Test
    @Config(instrumentedPackages = ["app.locale"])
    fun belowApi24OnlyTheDefaultLocaleIsRead() {
        // SDK_INT is lowered before LocaleSources.source is read, so the legacy source is the one
        // expected.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 23)
        Locale.setDefault(Locale.ITALY)
        assertTrue(LocaleSources.source is LegacyLocaleSource)
        // Locale.ITALY has the tag it-IT, returned as a one-item list.
        assertEquals(listOf("it-IT"), LocaleSources.source.getLocales().map { it.languageTag() })
    }
}
