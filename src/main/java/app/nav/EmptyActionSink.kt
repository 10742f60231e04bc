/*
 * No-op click callback, used as a default when clicks are ignored.
 */
package app.nav

object EmptyActionSink : () -> Unit {
    override fun invoke() = Unit
}
