/*
 * Zero-argument function that hides the dialog by passing false to setShowDialog.
 */
package app.cropper.overlay

import kotlin.jvm.internal.Lambda

class DismissAction(@JvmField val setShowDialog: (Boolean) -> Unit) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        setShowDialog(false)
    }
}
