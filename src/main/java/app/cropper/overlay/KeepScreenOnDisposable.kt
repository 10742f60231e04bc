/*
 * Clears the keep-screen-on flag on the given view when the effect is disposed.
 */
package app.cropper.overlay

import android.view.View
import androidx.compose.runtime.DisposableEffectResult

class KeepScreenOnDisposable(
    private val view: View
) : DisposableEffectResult {
    override fun dispose() {
        view.keepScreenOn = false
    }
}
