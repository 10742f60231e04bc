package app.home.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

/** Opens the picker and crop flags and copies the selected page on tap. */
  class ResetStateLambda(
    val isPickerOpen: MutableState<Boolean>,
    val isCropOpen: MutableState<Boolean>,
    val isSelecting: MutableState<Boolean>,
    val selectedPage: MutableState<Int>,
    val pageCountState: MutableState<Int>,
  ) : (Offset) -> Unit {
      override fun invoke(offset: Offset) {
        // The tap offset is unused. After the three flags are set, pageCountState is overwritten
        // with the selected page value.
        setDrawerOpen(isPickerOpen, true)
        setFlagState(isCropOpen, true)
        setCropEnabled(isSelecting, false)
        pageCountState.value = getIntState(selectedPage)
      }
  }
