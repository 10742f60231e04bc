/*
 * A second offset handler that discards the offset it receives.
 */
package app.cropper.overlay

import androidx.compose.ui.geometry.Offset

object EmptyOffsetHandlerAlt : (Offset) -> Unit {
    override fun invoke(resizeOffset: Offset) {}
}
