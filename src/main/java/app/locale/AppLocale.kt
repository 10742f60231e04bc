/*
 * Wraps a PlatformLocale so it can act as a map key or set member: equality, hashing and text all
 * come from its tag.
 */
package app.locale

/**
 * AppLocale instances are compared by their language tag.
 * */



 class AppLocale(private val platformLocale: PlatformLocale) {

    fun getLanguageTag() = platformLocale.languageTag()

    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }

        if (other !is AppLocale) {
            return false
        }

        if (this === other) {
            return true
        }

        // Tags are compared as plain strings, so letter case must match.
        return getLanguageTag() == other.getLanguageTag()
    }

    override fun hashCode(): Int {
        return getLanguageTag().hashCode()
    }


    override fun toString(): String {
        return getLanguageTag()
    }
}
