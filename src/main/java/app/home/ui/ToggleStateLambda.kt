/*
 * Zero-argument callback that runs onConfirm first, then passes true for isDialogVisible and false
 * for isLoading and isCropMode to the setter helpers, and finally stores color in colorState.
 */
package app.home.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

/** Toggle state */
  class ToggleStateLambda(
    val onConfirm: () -> Unit,
    val color: Color,
    val isDialogVisible: MutableState<Boolean>,
    val isLoading: MutableState<Boolean>,
    val isCropMode: MutableState<Boolean>,
    val colorState: MutableState<Color>,
  ) : () -> Unit {
      override fun invoke() {
        onConfirm()
        setMenuOpen(isDialogVisible, true)
        setPageSelectorOpen(isLoading, false)
        setCropEnabled(isCropMode, false)
        colorState.value = color
      }
  }
