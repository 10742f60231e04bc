/*
 * No-op text-change callback, the default when typed text is ignored.
 */
package app.nav

object TextChangeListenerSink : (String) -> Unit {
    override fun invoke(text: String) = Unit
}
