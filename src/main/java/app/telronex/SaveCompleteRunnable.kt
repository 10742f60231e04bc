package app.telronex

import android.widget.Toast
import androidx.documentfile.provider.DocumentFile
import com.anggrayudi.storage.file.fullName
import com.bonnjalal.pdfcropper.MainActivity
import com.bonnjalal.pdfcropper.R

/**
 * Runs on the UI thread after the last image of an export was written: shows the completion
 * toast with the saved name and tells the view model the export ended (a new pdfPageUri).
 */
class SaveCompleteRunnable(private val pageSaver: PageSaver, private val file: DocumentFile, private val type: Int) : Runnable {
    /**
     * LiveData's setValue, used below for pdfPageUri, must run on the main thread, and the toast
     * is shown from there too.
     */
    override fun run() {
        val activity = pageSaver.activity
        Toast.makeText(
            activity,
            activity.getString(R.string.crop_images_complete_nitification) + "\n" + file.fullName,
            Toast.LENGTH_LONG
        ).show()
        (activity as MainActivity).viewModelLazy.value.pdfPageUri.value = file.uri
    }
}
