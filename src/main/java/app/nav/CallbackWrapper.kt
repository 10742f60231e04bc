/*
 * Wraps a lambda in a Function0 object that calls it when invoked.
 */
package app.nav

class CallbackWrapper(val callback: () -> Unit): Function0<Unit> {
    override fun invoke() { this.callback() }
}
