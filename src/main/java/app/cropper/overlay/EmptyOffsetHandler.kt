/*
 * Offset handler that ignores its argument, for required callback slots.
 */
package app.cropper.overlay

import androidx.compose.ui.geometry.Offset

object EmptyOffsetHandler : (Offset) -> Unit {
    override fun invoke(offset: Offset) {}
}
