/*
 * A second no-argument action whose invocation does nothing.
 */
package app.cropper.overlay

object NoOpActionAlt : () -> Unit {
    override fun invoke() {}
}
