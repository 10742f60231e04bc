/*
 * Action that does nothing, for places needing a callback.
 */
package app.cropper.overlay

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
