/*
 * Renders each page of an open PdfRenderer into a cropped, scaled bitmap and hands the bitmaps to
 * a writer in page order. renderPages loops over the pages and calls renderPage for each one.
 * Depending on the size label, the cropped bitmap is used as it is or centered on a white sheet
 * sized by getPageSize. pdfRenderer, pageCount, the crop percent fields and the chosen writer
 * start empty or zero, and have to be assigned before renderPages runs. Progress is published
 * through progressModel while the loop runs.
 */
package app.pdf

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import androidx.compose.ui.geometry.Rect
import app.home.ui.HomeViewModel
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle
import app.telronex.CoroutineAsyncTask
import app.telronex.PageSaver
import app.telronex.getPageSize
import app.telronex.getScreenWidth
import com.bonnjalal.pdfcropper.R

class PageRenderTask(
    activity: Activity,
    saveToDisk: Boolean?,
    cropRect: RectF?,
    pageTransform: Rect?,
    progressModel: HomeViewModel,
    memoryMethod: String,
    imageQuality: Int,
    pageDpi: Int,
    sizeLabel: String
) : CoroutineAsyncTask<Int, Int, Boolean>() {
    var pageCount=0
    val scale: Float
    var pdfRenderer: PdfRenderer? = null
    var activity:Activity
    /**
     * These are percents of page size; renderPage turns offsetX, offsetY and the two crop percents
     * into the clip rectangle.
     */
    var offsetX=0f
    var offsetY=0f
    var cropWidthPercent=0f
    var cropHeightPercent=0f
    var marginX: Float=0f
    var marginY: Float=0f
    /**
     * Polled before each page, so cancelling takes effect between pages and nothing is saved.
     */
    var cancelledByUser = false
    var diskWriter: PdfExporter? = null
    var memoryWriter: PageSaver? = null
    var outputUri: Uri? = null
    var pageTransform: Rect? = null
    var progressModel: HomeViewModel
    var saveToDisk: Boolean?
    var memoryMethod: String
    var imageQuality: Int = 0
    val pageDpi: Int
    val sizeLabel: String
    var cropRect: RectF
    var cropTop = 0f
    var cropLeft = 0f
    var cropBottom = 0f
    var cropRight = 0f
    val screenDensity: Int

    init {
        this.saveToDisk = saveToDisk
        // A null cropRect throws here, so one is required.
        this.cropRect = cropRect!!
        this.pageTransform = pageTransform
        this.progressModel = progressModel
        this.memoryMethod = memoryMethod
        this.imageQuality = imageQuality
        this.pageDpi = pageDpi
        this.sizeLabel = sizeLabel
        this.activity = activity
        screenDensity = getScreenWidth(activity)
        // PDF points are 1/72 inch, so this turns imageQuality into pixels per point; 144 gives
        // 2.0.
        scale = this.imageQuality / 72f
        this.cropTop = cropRect!!.top
        this.cropLeft = cropRect!!.left
        this.cropBottom = cropRect!!.bottom
        this.cropRight = cropRect!!.right

    }

    // True when the estimated size stays below 75% of the total RAM (in MB)
    fun hasEnoughMemory(imageSize: Double): Boolean {
        val memoryInfo: ActivityManager.MemoryInfo = ActivityManager.MemoryInfo()
        val manager: ActivityManager =this.activity
            .getSystemService(Context.ACTIVITY_SERVICE)
                as ActivityManager
        manager.getMemoryInfo(memoryInfo)
        // Example: 4096 MB of totalMem allows estimates under 3072 MB; totalMem is the device
        // total, not the free memory.
        return imageSize < (memoryInfo.totalMem / 1048576L).toDouble() * 75 / 100
    }

    fun renderPage(pageIndex: Int): Bitmap {
        progressModel.callRunner.value = pageIndex
        // PdfRenderer allows one open page at a time, so the page is closed before returning.
        val page = pdfRenderer!!.openPage(pageIndex)
        // Crop margins in percent of the page
        val adjustedLeft: Float =offsetX
        val adjustedRight: Float = cropWidthPercent+offsetX
        val adjustedBottom =cropHeightPercent+offsetY
        // Clipped rect in page points
        val left =page.width * adjustedLeft / 100
        val width =page.width * (100 - adjustedRight) / 100
        val top =page.height * cropHeightPercent / 100
        val height =page.height * (100 - adjustedBottom) / 100

        // Create clipped bitmap
        val clippedBitmap: Bitmap = Bitmap.createBitmap(
            (width * scale).toInt(),
            (height * scale).toInt(),
            Bitmap.Config.ARGB_8888
        )

        // Clear background color
        val canvas: Canvas = Canvas(clippedBitmap)
        // The bitmap is filled opaque white first, since a new bitmap starts transparent.
        canvas.drawColor(-0x1)
        canvas.drawBitmap(clippedBitmap, 0F, 0F, null)

        // Translate scaled bitmap
        val matrix: Matrix = Matrix()
        // Translating in page points before postScale puts the clip's top-left corner at pixel
        // 0,0; scaling first would need the offsets scaled too.
        matrix.setTranslate(-left, -top)
        matrix.postScale(scale, scale)
        page.render(clippedBitmap, null, matrix, PdfRenderer.Page.RENDER_MODE_FOR_PRINT)
        page.close()

        // Is finished?
        if (pageIndex >= pageCount - 1) {
            progressModel.setStatus(-2)
        }

        return clippedBitmap
    }

    fun renderPages() {
        var bitmap: Bitmap? = null
        // Render same pages
        if ((sizeLabel == this.activity!!.getString(R.string.Same_CroppedSize)) or
            sizeLabel.equals(this.activity.getString(R.string.Page_size_label))) {
            // Render pages
            for (i in 0 until pageCount) {
                // Checked once, at the second page, from page 0's bitmap. Bytes are truncated to
                // whole MB before multiplying, so 3,766,400 bytes becomes 3 MB, and 50 pages give
                // 150 MB. A bitmap under 1 MB estimates 0.
                if (i == 1 && bitmap != null) {
                    val size: Double = (bitmap.getByteCount() / 1048576L).toDouble() * pageCount
                    // RAM
                    if (memoryMethod == this.activity!!.getString(R.string.Ram_Method) && !hasEnoughMemory(size)) {
                        diskWriter = null
                        memoryWriter = null
                        cancel(true)
                        return
                    }
                }
                // Check if cancelled
                if (cancelledByUser) {
                    diskWriter = null
                    memoryWriter = null
                    cancel(true)
                    return
                }

                // Render page
                bitmap = renderPage(i)

                // Save page
                if (saveToDisk!!) {
                    if (memoryMethod == this.activity!!.getString(R.string.Disk_Method)) {
                        // Disk method: compressed page
                        diskWriter!!.writePdf(bitmap, imageQuality, false)
                    } else {
                        // App memory
                        diskWriter!!.writePage(bitmap, i + 1, false, pageCount)
                    }
                } else {
                    // Return bitmap
                    memoryWriter!!.savePage(bitmap, i, pageCount)
                }
            }
        } else {
            for (i in 0 until pageCount) {
                // Here page 0's bitmap is the padded sheet, so the estimate uses the sheet size.
                if (i == 1 && bitmap != null) {
                    val size: Double = (bitmap.getByteCount() / 1048576L).toDouble() * pageCount
                    if (memoryMethod == this.activity!!.getString(R.string.Ram_Method) && !hasEnoughMemory(size)) {
                        this.diskWriter = null
                        this.memoryWriter = null
                        cancel(true)
                        return
                    }
                }
                // Terminate rendering if user cancels.
                if (cancelledByUser) {
                    diskWriter = null
                    memoryWriter = null
                    cancel(true)
                    break
                }

                // Render page
                val clippedBitmap: Bitmap = renderPage(i)

                // Scaled size
                val size: PDRectangle = getPageSize(sizeLabel, this.cropRect)
                val scaledWidth = size.width * scale
                val scaledHeight = size.height * scale

                // Size page
                bitmap = Bitmap.createBitmap(scaledWidth.toInt(), scaledHeight.toInt(),
                    Bitmap.Config.ARGB_8888)

                // Center the clipped page
                val top = (bitmap.getHeight() / 2f) - (clippedBitmap!!.height / 2f)
                val left = (bitmap.getWidth() / 2f) - (clippedBitmap.width / 2f)

                // Paint scaled bitmap
                val canvas = Canvas(bitmap)
                canvas.drawColor(-0x1)
                canvas.drawBitmap(clippedBitmap, left, top, null)

                // Save disk/ram(bitmap)
                if (this.saveToDisk!!) {
                    if (memoryMethod == this.activity!!.getString(R.string.Disk_Method)) {
                        this.diskWriter!!.writePdf(bitmap, this.imageQuality, false)
                    } else {
                        this.diskWriter!!.writePage(bitmap, i + 1, false, pageCount)
                    }
                } else {
                    this.memoryWriter!!.savePage(bitmap, i, pageCount)
                }
            }
        }
    }

}
