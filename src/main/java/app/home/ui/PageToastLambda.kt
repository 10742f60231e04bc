package app.home.ui

import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import com.bonnjalal.pdfcropper.MainActivity

/**
 * Shows the current page number as a toast.
 * @param pageCount The page count
 * @param pageIndexState The page index
 * @param activity The activity
 */
  class PageToastLambda(
    val activity: MainActivity,
    val pageCount: Int,
    val pageIndexState: MutableState<Int>,
  ) : (Offset) -> Unit {
      override fun invoke(offset: Offset) { // Show a toast message for the page count
        var i = getIntState(pageIndexState)
        // The stored index is shown plus one, e.g. index 0 with 5 pages shows "page 1/5".
        i += 1
        // pageCount is fixed at construction, so later count changes are not reflected.
        Toast.makeText(activity, "page $i/$pageCount", Toast.LENGTH_SHORT).show()
      }
  }
