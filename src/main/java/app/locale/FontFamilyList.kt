package app.locale

/**
 * The locales a text style is set for, first preference first.
 */
data class FontFamilyList(val locales: List<AppLocale>)
