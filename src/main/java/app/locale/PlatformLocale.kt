/*
 * Reduces a platform locale to its language tag string.
 */
package app.locale

interface PlatformLocale {

    fun languageTag(): String
}
