package app.home.ui

import androidx.compose.runtime.State

/** Updates the dialog callbacks and the loading flag once a choice was confirmed or cancelled. */
  fun HomeScreenEffect(
      confirmedState: State<Boolean?>,
      onConfirmed: (Boolean) -> Unit,
      onCancelled: (Boolean) -> Unit,
      cropState: HomeViewModel,
      pageIndexState: State<Int>
      ) {
        // A null confirmation counts as not confirmed and falls through to the page index check,
        // where -1 means the last branch.
        if (confirmedState.value == true) {
            onConfirmed(false)
            onCancelled(true)
            cropState.setLoading(false)
        } else if (pageIndexState.value != -1) {
            onCancelled(false)
        } else {
            onConfirmed(false)
        }
    }
