/*
 * Picks the locale source once, by API level: the list-based one from 24 up, else the legacy one.
 */
package app.locale

import android.os.Build

object LocaleSources {
    val source: LocaleSource =
        if (Build.VERSION.SDK_INT >= 24) ModernLocaleSource() else LegacyLocaleSource()
}
