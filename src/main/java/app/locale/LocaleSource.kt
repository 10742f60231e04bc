/*
 * Lists the user's preferred locales and builds a locale from a language tag.
 */
package app.locale

interface LocaleSource {

    fun getLocales(): List<PlatformLocale>

    fun forLanguageTag(languageTag: String): PlatformLocale
}
