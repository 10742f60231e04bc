package app.window

import androidx.compose.ui.window.PopupLayout

/**
 * Reports ready only when PopupLayout.k(popupLayout) is set and the content size is measured.
 */
internal class PopupContentReadyCheck(private val popupLayout: PopupLayout) : () -> Boolean {
    override fun invoke() =
        PopupLayout.k(popupLayout) != null && popupLayout.popupContentSize != null
}
