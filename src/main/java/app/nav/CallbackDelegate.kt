/*
 * Adapts a no-argument lambda into a Function0 that runs it on invoke.
 */
package app.nav

class CallbackDelegate(val callback: () -> Unit): Function0<Unit> {
    override fun invoke() { this.callback() }
}
