/*
 * Locale source for older platforms: it reports only the single JVM default locale and builds
 * tag-based locales through java.util.Locale.
 */
package app.locale

import java.util.Locale

internal class LegacyLocaleSource : LocaleSource {

    override fun getLocales(): List<PlatformLocale> {
        val locale = Locale.getDefault()
        return listOf(JavaLocale(locale))
    }

    override fun forLanguageTag(languageTag: String): PlatformLocale =
        JavaLocale(Locale.forLanguageTag(languageTag))
}
