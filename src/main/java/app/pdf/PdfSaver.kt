package app.pdf

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.graphics.Canvas
import android.graphics.RectF
import androidx.compose.ui.geometry.Rect
import app.telronex.PageSaver
import app.telronex.getFileName
import app.telronex.getPageSize
import app.telronex.getScreenWidth
import com.bonnjalal.pdfcropper.MainActivity
import com.bonnjalal.pdfcropper.R
import kotlin.math.max
import kotlin.math.min
import java.io.IOException

/** The open document's renderer and page count, and the page renders of the Home screen. */
object PdfSaver {
    @JvmField
    var pdfRenderer: PdfRenderer? = null

    @JvmField
    var pageCount: Int = 0

    /** Renders page [index] of the PDF at [uri] to a white bitmap as wide as the screen; null if it can't be read. */
    fun pdfRenderBitmap(activity: Activity, uri: Uri?, index: Int): Bitmap? {
        if (uri == null) return null
        return try {
            // openFileDescriptor may return null, and then the function returns null.
            activity.contentResolver.openFileDescriptor(uri, "r")?.let { pfd ->
                val renderer = PdfRenderer(pfd)
                pdfRenderer = renderer
                // pageCount is read while the renderer is open. The value stays usable after the
                // close below.
                pageCount = renderer.pageCount
                val page = renderer.openPage(index)
                val width = getScreenWidth(activity)
                // The scale fits the page width to the screen width. A 612-point page on a 1080 px
                // screen gives 1.76, so 792 points become 1397 px.
                val scale = width / page.width.toFloat()
                val bitmap = Bitmap.createBitmap(width, (page.height * scale).toInt(), Bitmap.Config.ARGB_8888)
                // Areas the page does not paint stay white instead of transparent.
                bitmap.eraseColor(Color.WHITE)
                val matrix = Matrix()
                matrix.setScale(scale, scale)
                page.render(bitmap, null, matrix, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                page.close()
                renderer.close()
                bitmap
            }
        } catch (ex: IOException) {
            ex.printStackTrace()
            null
        } catch (ex: SecurityException) {
            ex.printStackTrace()
            null
        }
    }

    /**
     * Saves page [currentPage] with the crop of the all-pages path (crop window measured on page
     * [pageIndex]), centred on [pageSize] unless that is the same cropped size, as one PDF
     * through PdfExporter or one PNG through PageSaver, at [quality] ppi.
     */
    fun save(
        activity: MainActivity, isPdf: Boolean, uri: Uri, cropRect: RectF, pdfImageSize: Rect,
        currentPage: Int, pageSize: String, pageIndex: Int, quality: Int
    ) {
        val task = PageRenderTask(
            activity, isPdf, cropRect, pdfImageSize, activity.viewModelLazy.value,
            activity.getString(R.string.Ram_Method), quality, pageIndex, pageSize
        )
        // A null descriptor returns without saving anything.
        val renderer = PdfRenderer(activity.contentResolver.openFileDescriptor(uri, "r") ?: return)
        task.pdfRenderer = renderer
        task.pageCount = renderer.pageCount
        // Crop window and edge insets in percent, as CoroutineAsyncTask.execute measures them
        val page = renderer.openPage(pageIndex)
        // The window has the page's aspect ratio at screen width: 612 × 792 on a 1080 px screen
        // gives 1080 × 1397.6.
        val windowHeight = page.height * task.screenDensity.toFloat() / page.width
        val windowWidth = task.screenDensity.toFloat()
        page.close()
        // The window is centred vertically in pdfImageSize, and parts of cropRect outside it count
        // as no inset. With height 800 and window 600, cropTopY is 100, and cropRect.top 160 gives
        // (160 − 100) × 100 / 600 = 10%.
        val cropTopY = pdfImageSize.height / 2f - windowHeight / 2f
        val cropBottomY = pdfImageSize.height / 2f + windowHeight / 2f
        task.cropHeightPercent = (max(cropRect.top, cropTopY) - cropTopY) * 100f / windowHeight
        task.offsetY = (cropBottomY - min(cropRect.bottom, cropBottomY)) * 100f / windowHeight
        // Horizontal insets are measured from pdfImageSize's left and right edges but divided by
        // the window width.
        task.offsetX = (max(cropRect.left, pdfImageSize.left) - pdfImageSize.left) * 100f / windowWidth
        task.cropWidthPercent = (pdfImageSize.right - min(cropRect.right, pdfImageSize.right)) * 100f / windowWidth

        // renderPage also sets callRunner to currentPage, and to -2 when currentPage is the last
        // page.
        var bitmap = task.renderPage(currentPage)
        renderer.close()
        val sameSize = pageSize == activity.getString(R.string.Same_CroppedSize) ||
            pageSize == activity.getString(R.string.Page_size_label)
        if (!sameSize) {
            // Centre the clipped page on the chosen paper size
            val size = getPageSize(pageSize, cropRect)
            val sized = Bitmap.createBitmap((size.width * task.scale).toInt(), (size.height * task.scale).toInt(), Bitmap.Config.ARGB_8888)
            val canvas = Canvas(sized)
            canvas.drawColor(Color.WHITE)
            canvas.drawBitmap(bitmap, sized.width / 2f - bitmap.width / 2f, sized.height / 2f - bitmap.height / 2f, null)
            bitmap = sized
        }
        // Same name prefixes as the all-pages export
        val prefix = when {
            sameSize -> "same"
            // These two sizes are compared as literal strings, not resources.
            pageSize == "U.S. Legal" -> "legal"
            pageSize == "U.S. Letter" -> "letter"
            else -> pageSize
        }
        val name = prefix + "_" + getFileName(uri, activity)
        if (isPdf) {
            val exporter = PdfExporter(activity, name)
            // The first call adds the page and the second writes the document. With numberOfImages
            // 1 the file is PC_Page_<currentPage + 1>_<name>.pdf.
            exporter.writePage(bitmap, currentPage, false, 1)
            exporter.writePage(null, currentPage, true, 1)
        } else {
            PageSaver(activity, name).savePage(bitmap, currentPage, 1)
        }
    }
}
