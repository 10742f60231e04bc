/*
 * Writes one rendered page bitmap as a PNG into the folder granted by the user, whose URI is read
 * from the stored DocumentData. Pages of multi-page documents go under
 * Pdf_Cropper/<name>/pdf_images, and a single page goes under Pdf_Cropper/<name>. After the last
 * page, a SaveCompleteRunnable is posted to the UI thread.
 */
package app.telronex

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.widget.Toast
import androidx.documentfile.provider.DocumentFile
import com.anggrayudi.storage.file.CreateMode
import com.anggrayudi.storage.file.makeFile
import com.anggrayudi.storage.file.MimeType
import model.DocumentData
import java.io.FileOutputStream
import java.io.IOException

class PageSaver(var activity: Activity,var fileName: String) {

     var store: PreferenceStore = PreferenceStore(activity.applicationContext)

    /**
     * Returns true only when a PNG was written. Null content, an all-white page, missing folder
     * access or an IOException give false.
     */
    fun savePage(content: Bitmap?,pageNum: Int,totalPages:Int): Boolean {
        if(content!=null) {
            // The reference bitmap has the same size and config and is filled white. sameAs is
            // therefore true only for a page that is entirely white.
            val bitmap = Bitmap.createBitmap(
                content.width,
                content.height, content.config
            )
            val canvas = Canvas(bitmap)
            canvas.drawColor(Color.WHITE)

            // A page identical to a blank white page is not saved
            if (!content.sameAs(bitmap)) {

                // pageNum is zero-based, so page 0 of "report" is saved as PC_page_1_report.png.
                val pageFileName = "PC_page_${pageNum+1}_${fileName}.png"

                val docInfo = store.get("document_data", DocumentData::class.java)
                if (docInfo != null) {

                    val dir = DocumentFile.fromTreeUri(activity, Uri.parse(docInfo.uri))!!
                    var page: DocumentFile? = null
                    page = if (totalPages > 1) {
                        dir.makeFile(
                            activity,
                            "Pdf_Cropper/$fileName/pdf_images/$pageFileName",
                            MimeType.getMimeTypeFromFileName(".png"),
                            CreateMode.REUSE
                        )
                    } else {

                        dir.makeFile(
                            activity,
                            "Pdf_Cropper/$fileName/$pageFileName",
                            MimeType.getMimeTypeFromFileName(".png"),
                            CreateMode.REUSE
                        )
                    }

                    try {
                        // The stream is closed only on success. An IOException is printed, and the
                        // method then returns false.
                        var os: FileOutputStream = activity.contentResolver.openOutputStream(page!!.uri) as FileOutputStream
                        content.compress(Bitmap.CompressFormat.PNG, 100, os)

                        os.flush()
                        os.close()
                        // With totalPages 5, only page 4 or a higher number posts the completion
                        // runnable.
                        if (pageNum >= totalPages - 1) {
                            activity.runOnUiThread(SaveCompleteRunnable(this, page, 1))
                        }
                        return true
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                } else {
                    Toast.makeText(
                        activity,
                        "Please make sure you granted storage access to this app",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
        return false
    }
}
