@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.window

import androidx.compose.ui.window.PopupLayout

/**
 * Reports ready only when the parent layout coordinates are set and the content size is measured.
 */
internal class PopupContentReadyCheck(private val popupLayout: PopupLayout) : () -> Boolean {
    override fun invoke() =
        popupLayout.canCalculatePosition
}
