/*
 * Zero-argument function that calls the stored onCancel handler on each invocation.
 */
package app.cropper.overlay

import kotlin.jvm.internal.Lambda

class CancelCallback(@JvmField val onCancel: () -> Unit) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        onCancel()
    }
}
