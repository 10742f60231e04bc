package app.home.ui

import android.app.Application
import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.bonnjalal.pdfcropper.R

/** State shared by the Home screen, the pickers' callbacks and the export tasks. */
class HomeViewModel(application: Application) : AndroidViewModel(application) {
    /** The picked PDF; null while no document is open. */
    val pdfUri = mutableStateOf<Uri?>(null)

    /** Export progress: -2 saving, -1 preparing, otherwise the pages done so far. Render threads write it. */
    val callRunner = mutableStateOf(-1)

    /** The last export's result; a new value ends the export and closes its dialogs. */
    val pdfPageUri = MutableLiveData<Uri?>()

    /** The user's cancel request, handed to the running task by PageRenderObserver; false between requests. */
    val cancelRequest = MutableLiveData(false)

    val loading = mutableStateOf(false)

    /**
     * The labels are read once, when the view model is created, and later locale changes do not
     * update them.
     */
    val allPagesLabel: String = application.getString(R.string.All_pages)
    val thisPageLabel: String = application.getString(R.string.This_page_Only)
    val savePdfLabel: String = application.getString(R.string.Save_as_pdf)
    val saveImageLabel: String = application.getString(R.string.Save_as_image)

    fun setStatus(status: Int) {
        callRunner.value = status
    }

    fun setLoading(isLoading: Boolean) {
        loading.value = isLoading
    }

    /** Only the export running now observes the request; a later one starts with it cleared. */
    fun cancelCropping() {
        // Setting true reaches every observer attached now. Resetting to false means an observer
        // attached later starts from false and does not get a stale cancel. LiveData's setValue
        // must run on the main thread.
        cancelRequest.value = true
        cancelRequest.value = false
    }

    /** The task has ended; a cancelled or failed one closes the dialogs with an empty result. */
    fun setCancelled(cancelled: Boolean) {
        // A normal end sets nothing here. The exporter or SaveCompleteRunnable publishes the saved
        // file's uri instead.
        if (cancelled) pdfPageUri.value = Uri.EMPTY
    }
}
