/*
 * Collects page bitmaps into one of two documents and writes the result into the folder tree whose
 * URI is stored under "document_data". writePage draws raw bitmaps into an Android PdfDocument,
 * while writePdf embeds JPEG images in a temp-file-backed PDFBox document. A call with the boolean
 * flag false only adds a page and returns false; a call with it true writes the file and closes
 * that document, so each document saves once. A successful save shows the file name in a toast and
 * sets the view model's pdfPageUri. When no folder is stored, or writePage finds it unwritable, a
 * toast is shown and false is returned.
 */
package app.pdf

import android.app.Activity
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.documentfile.provider.DocumentFile
import app.telronex.PreferenceStore
import com.anggrayudi.storage.file.CreateMode
import com.anggrayudi.storage.file.fullName
import com.anggrayudi.storage.file.getAbsolutePath
import com.anggrayudi.storage.file.makeFile
import com.tom_roush.pdfbox.io.MemoryUsageSetting
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle
import com.tom_roush.pdfbox.pdmodel.graphics.image.JPEGFactory
import model.DocumentData
import com.bonnjalal.pdfcropper.MainActivity
import com.bonnjalal.pdfcropper.R
import java.io.FileOutputStream
import java.io.IOException

/**
 * Purpose: Writes Bitmaps into 1 PDF or multiple PDFs
 * */
@Suppress("NAME_SHADOWING")
class PdfExporter(context: Activity, fileName: String) {
    /**
     * This is the PDFBox target for writePdf; pdfDocument is the separate target for writePage,
     * and the two are never mixed.
     */
    private var pdfWriter: PDDocument
    private var activity: Activity = context
    private  var fileName: String
    private var pdfDocument: PdfDocument
    /**
     * Holds the last folder entry read from storage; it is refreshed on every save, not cached
     * between calls.
     */
    private  var savedDocument: DocumentData? = null
    private  var documentStorage: PreferenceStore

    init {
        val asset: AssetManager = activity.applicationContext.applicationContext.assets
        this.fileName = fileName
        pdfDocument = PdfDocument()
        // setupTempFileOnly buffers document content in temporary files instead of the heap, which
        // bounds memory while many page images accumulate.
        pdfWriter = PDDocument(MemoryUsageSetting.setupTempFileOnly())
        documentStorage = PreferenceStore(activity.applicationContext)
    }

    /**
     * Adds the input bitmap as a page, or writes the document to the chosen folder
     * @param bitmap bitmap
     * @param i Iterator
     * @param merged_Pdf boolean: write the document to storage instead of adding a page
     * @param numberOfImages number of images
     * @return true if the document was saved
     */
    @Suppress("NAME_SHADOWING")
    fun writePage(
        bitmap: Bitmap?,
        i: Int,
        merged_Pdf: Boolean,
        numberOfImages: Int,
    ): Boolean {
        var flag: Boolean = false

        if (!merged_Pdf) {
            // Page size in points equals the bitmap's pixel size, and the bitmap is drawn unscaled
            // at the origin, so an 856x1100 bitmap fills an 856x1100-point page.
            val info = PdfDocument.PageInfo.Builder(bitmap!!.width, bitmap.height, i).create()
            val page = pdfDocument.startPage(info)
            page.canvas.drawBitmap(bitmap, 0f, 0f, null)
            pdfDocument.finishPage(page)

            // Nothing reaches storage yet, so adding a page reports false.
            return false
        } else {
            val pdfDocument: PdfDocument = pdfDocument
            // More than one image gives a shared name; otherwise the name carries the page number,
            // e.g. i = 2 and fileName report give PC_Page_3_report.pdf.
            @Suppress("NAME_SHADOWING") val pdfName = if (numberOfImages > 1) {
                "PC_" + fileName + ".pdf"
            } else StringBuilder("PC_Page_").append(i + 1).append('_')
                .append(fileName).append(".pdf").toString()

            savedDocument = documentStorage.get("document_data", DocumentData::class.java)

            if (savedDocument != null) {
                val documentFile = DocumentFile.fromTreeUri(activity, Uri.parse(savedDocument!!.uri))!!
                // An unwritable folder clears the stored entry, so the user has to pick one again,
                // and the method returns false.
                if (!documentFile.canWrite()) {
                    // Forget the stored folder.
                    documentStorage.put("document_data", null)
                    Toast.makeText(
                        activity,
                        "Please make sure you granted storage access to this app or give it again",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // Creates the file at Pdf_Cropper/<fileName>/<pdfName> inside the stored tree.
                    val newFile = DocumentFile.fromTreeUri(
                            activity,
                            Uri.parse(savedDocument!!.uri)
                        )!!.makeFile(
                        activity,
                        "Pdf_Cropper/$fileName/$pdfName",
                        "application/pdf",
                        CreateMode.REUSE
                    )
                    try {
                        val outputStream =
                            activity.contentResolver.openOutputStream(newFile!!.uri) as FileOutputStream

                        // The document is written and then closed, so it takes no more pages; this
                        // branch can succeed once per instance.
                        pdfDocument.writeTo(outputStream)
                        pdfDocument.close()
                        outputStream.close()
                        val documentName = newFile.fullName

                        Toast.makeText(
                            activity,
                            ("\n" + "                        " + activity.getString(R.string.crop_images_complete_nitification) + "\n" +
                                    "                        " + documentName + "\n" +
                                    "                        ").trimIndent(),
                            Toast.LENGTH_LONG
                        ).show()

                        // The export has ended: the view model closes the dialogs.
                        (activity as MainActivity).viewModelLazy.value.pdfPageUri.value = newFile.uri
                        // Reached only after the write and both closes succeed; an IOException
                        // leaves flag false.
                        flag = true
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            } else {
                Toast.makeText(
                    activity,
                    "Please make sure you granted storage access to this app or give it again",
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
            return flag
        }
    }

    /**
     * Adds the input bitmap as a compressed image page, or saves the whole document
     * @param bitmap bitmap
     * @param quality compression quality
     * @param saveWholePdfAtTheEnd boolean: save the built document instead of adding a page
     * @return true if the document was saved
     */
    fun writePdf(bitmap: Bitmap?, quality: Int, saveWholePdfAtTheEnd: Boolean): Boolean {
        // Save mode ignores bitmap and quality, hands the PDFBox document to saveDocument, and
        // turns an IOException into false.
        if (saveWholePdfAtTheEnd) {
            try {
                return saveDocument(pdfWriter)
            } catch (e: IOException) {
                e.printStackTrace()
                return false
            }
        } else {
            try {
                // JPEG compression is fixed at 0.90; the int argument fills the factory's dpi
                // parameter, not its quality.
                val image = JPEGFactory.createFromImage(pdfWriter, bitmap!!, 0.90f, quality)
                // The page rectangle is the bitmap's pixel size in points, and the image is drawn
                // to fill it from the origin.
                val S = PDRectangle(bitmap.width.toFloat(), bitmap.height.toFloat())

                val page = PDPage(S)
                pdfWriter.addPage(page)

                // use closes the content stream before the next page is added, which flushes the
                // drawing into the page.
                PDPageContentStream(pdfWriter, page).use { content ->
                    content.drawImage(image, 0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                }
            } catch (err: IOException) {
                err.printStackTrace(System.err)
            }

            return false
        }
    }

    /**
     * Write whole pdf document and then save it
     * @param cropExport document to write
     * @return true if the document was saved
     */
    @Suppress("NAME_SHADOWING")
    fun saveDocument(cropExport: PDDocument): Boolean {
        // Always uses the shared name, with no page number, whatever the page count.
        @Suppress("NAME_SHADOWING") val pdfName = "PC_" + fileName + ".pdf"
        val document = documentStorage.get("document_data", DocumentData::class.java)
        savedDocument = document

        if (document != null) {
            // Both calls are asserted non-null outside the try, so a failure here propagates as an
            // exception instead of returning false.
            @Suppress("NAME_SHADOWING") val newFile = DocumentFile.fromTreeUri(
                    activity,
                    Uri.parse(document.uri)
                )!!.makeFile(
                activity,
                "Pdf_Cropper/$fileName/$pdfName",
                "application/pdf",
                CreateMode.REUSE
            )!!

            Log.e("Save Document File:", newFile.getAbsolutePath(activity))

            try {
                val outputStream = activity.contentResolver.openOutputStream(newFile.uri) as FileOutputStream

                // Saving and then closing the document releases its temp files; a closed document
                // accepts no more writePdf pages.
                cropExport.save(outputStream)
                cropExport.close()
                outputStream.close()

                val documentName = newFile.fullName

                Toast.makeText(
                    activity, ("\n" + "                        " + activity.getString(R.string.crop_images_complete_nitification) + "\n" +
                            "                        " + documentName + "\n" +
                            "                        ").trimIndent(),
                    Toast.LENGTH_LONG
                ).show()
                (activity as MainActivity).viewModelLazy.value.pdfPageUri.value = newFile.uri
                return true
            } catch (io: IOException) {
                io.printStackTrace()
            }
        } else {
            Toast.makeText(
                activity,
                "Please make sure you granted storage access to this app",
                Toast.LENGTH_SHORT
            ).show()
        }

        return false
    }
}
