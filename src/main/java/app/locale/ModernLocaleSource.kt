/*
 * Locale source for API 24 and up: it reads the whole user locale list and wraps each entry, while
 * tag parsing works like the legacy source.
 */
package app.locale

import android.os.LocaleList
import androidx.annotation.RequiresApi
import java.util.Locale

internal class ModernLocaleSource : LocaleSource {

    @RequiresApi(24)
    override fun getLocales(): List<PlatformLocale> {
        val locales = LocaleList.getDefault()
        val result = mutableListOf<PlatformLocale>()
        // The list order is kept, so index 0 is the top preference.
        for (i in 0 until locales.size()) {
            val locale = locales.get(i)
            result.add(JavaLocale(locale))
        }
        return result
    }

    override fun forLanguageTag(languageTag: String): PlatformLocale {
        val javaLocale = Locale.forLanguageTag(languageTag)
        return JavaLocale(javaLocale)
    }
}
