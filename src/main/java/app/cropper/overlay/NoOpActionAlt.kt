package app.cropper.overlay

/**
 * Behaves exactly like NoOpAction.
 */
private object NoOpActionAlt : () -> Unit {
    override fun invoke() {}
}
