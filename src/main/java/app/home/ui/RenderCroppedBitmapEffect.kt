/*
 * Produces the preview bitmap for the page view. When the stored page-size text differs from the
 * pageSize argument, it maps the on-screen crop rectangle to percentages of the preview. It then
 * renders only that region of the page at page-point size, and either stretches it to screen width
 * or first centers it on a page-sized white bitmap. Otherwise it asks PdfSaver.pdfRenderBitmap for
 * the plain page. The result goes into bitmapState.
 */
package app.home.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Rect
import app.pdf.PdfSaver
import app.telronex.getPageSize
import app.telronex.getScreenWidth
import com.bonnjalal.pdfcropper.MainActivity
import com.bonnjalal.pdfcropper.R
import java.io.IOException

/**
 * Renders the cropped preview of the page when the selected page size changed,
 * otherwise renders the plain page.
 */
  fun RenderCroppedBitmapEffect(
      pageSize: String,
      activity: MainActivity,
      uriState: State<Uri?>,
      pageSizeState: MutableState<String>,
      drawRectState: MutableState<RectF>,
      imageSizeState: MutableState<Rect>,
      pageNumberState: MutableState<Int>,
      pageCountState: MutableState<Int>,
      bitmapState: MutableState<Bitmap?>,
      loadingState: MutableState<Boolean>) {
        if (getTextValue(pageSizeState) != pageSize) {
          val drawView = drawRectState.value
          val pdfImageSize = getIconValue(imageSizeState)
          val pageIndex = pageNumberState.value
          // This shadows the parameter, so isPageSize and getPageSize below use the stored text,
          // not the argument.
          val pageSize = getTextValue(pageSizeState)
          val pageCount = getIntState(pageCountState)
          // This is outside the try, so a null uri throws here instead of being caught.
          val uri = uriState.value!!
          val isPageSize =
              pageSize == activity.getString(R.string.Same_CroppedSize) ||
                  pageSize == activity.getString(R.string.Page_size_label)
          var cropBitmap: Bitmap? = null
          try {
            val pfd: ParcelFileDescriptor? = activity.contentResolver.openFileDescriptor(uri, "r")
            if (pfd != null) {
              PdfSaver.pdfRenderer = PdfRenderer(pfd)
              PdfSaver.pageCount = PdfSaver.pdfRenderer!!.pageCount
              val cropRect = drawView
              val left = cropRect.left
              val top = cropRect.top
              val right = cropRect.right
              val bottom = cropRect.bottom
              val pdfPreviewWidth = getScreenWidth(activity)
              val page = PdfSaver.pdfRenderer!!.openPage(pageIndex)
              // The preview is the page scaled to screen width: a 540x720 page on a 1080-pixel
              // screen gives scale 2 and a preview height of 1440.
              val pageScale = pdfPreviewWidth / page.width.toFloat()
              val pdfPreviewHeight = page.height * pageScale
              page.close()
              val screenHalfHeight = pdfImageSize.height / 2f
              val pdfPreviewHalfHeight = pdfPreviewHeight / 2f
              // The preview is centered vertically in pdfImageSize; with a height of 2000, that
              // preview spans 280 to 1720.
              val pdfPreviewTop = screenHalfHeight - pdfPreviewHalfHeight
              val pdfPreviewButtom = pdfImageSize.height / 2f + pdfPreviewHalfHeight
              // clamp the crop borders to the visible pdf preview
              var cropTop = top
              if (top < pdfPreviewTop) cropTop = pdfPreviewTop
              var cropLeft = left
              if (left < pdfImageSize.left) cropLeft = pdfImageSize.left
              var cropButtom = bottom
              if (bottom > pdfPreviewButtom) cropButtom = pdfPreviewButtom
              var cropRight = right
              if (right > pdfImageSize.right) cropRight = pdfImageSize.right
              // crop borders as percentages of the preview
              val top_P = Math.abs(cropTop - pdfPreviewTop) * 100 / pdfPreviewHeight
              val buttom_P = Math.abs(pdfPreviewButtom - cropButtom) * 100 / pdfPreviewHeight
              val left_P = Math.abs(cropLeft - pdfImageSize.left) * 100 / pdfPreviewWidth
              val right_P = Math.abs(pdfImageSize.right - cropRight) * 100 / pdfPreviewWidth
              // The page rendered here is the one at the index held in pageCountState, while the
              // preview size above came from the page at pageNumberState.
              val page11 = PdfSaver.pdfRenderer!!.openPage(pageCount)
              // Percentages map back to page points: on a 540-wide page, left 10 and right 20
              // percent give x1 = 54 and w1 = 378.
              val x1 = page11.width * left_P / 100
              val w1 = page11.width * (100 - (right_P + left_P)) / 100
              val y1 = page11.height * top_P / 100
              val h1 = page11.height * (100 - (buttom_P + top_P)) / 100
              // create a bitmap with the crop ratio
              cropBitmap = Bitmap.createBitmap(w1.toInt(), h1.toInt(), Bitmap.Config.ARGB_8888)
              val canvas = Canvas(cropBitmap)
              canvas.drawColor(Color.WHITE)
              canvas.drawBitmap(cropBitmap, 0f, 0f, null)
              val matrix = Matrix()
              // Shifting by (-x1, -y1) puts the crop corner at the bitmap origin, so rendering
              // fills the bitmap with only the cropped region at one pixel per page point.
              matrix.setTranslate(-x1, -y1)
              matrix.postScale(1f, 1f)
              page11.render(cropBitmap, null, matrix, PdfRenderer.Page.RENDER_MODE_FOR_PRINT)
              // close page and renderer
              page11.close()
              PdfSaver.pdfRenderer!!.close()
              if (isPageSize) {
                // Width is stretched to the screen width and height is scaled by the same factor,
                // which keeps the crop's aspect ratio.
                val widthScale = pdfPreviewWidth / cropBitmap.width.toFloat()
                val pdfPreviewHeight1 = cropBitmap.height * widthScale
                cropBitmap =
                    Bitmap.createScaledBitmap(
                        cropBitmap, pdfPreviewWidth, pdfPreviewHeight1.toInt(), true)
              } else {
                val pageRect = getPageSize(pageSize, drawView)
                val pageBitmap = Bitmap.createBitmap(pageRect.width.toInt(), pageRect.height.toInt(), Bitmap.Config.ARGB_8888)
                val canvasPage = Canvas(pageBitmap)
                val pageHeight = pageBitmap.height
                val pageWidth = pageBitmap.width
                val imageW = cropBitmap.width
                val imageH = cropBitmap.height
                // The crop is centered on the page bitmap. imageH / 2 and imageW / 2 are integer
                // divisions, and a crop larger than the page gets negative offsets and is clipped.
                val imageY = pageHeight / 2f - imageH / 2
                val imageX = pageWidth / 2f - imageW / 2
                canvasPage.drawColor(Color.WHITE)
                canvasPage.drawBitmap(cropBitmap, imageX, imageY, null)
                val widthScale2 = pdfPreviewWidth / pageBitmap.width.toFloat()
                val pageScale2 = widthScale2
                val pdfPreviewHeight2 = pageBitmap.height * pageScale2
                cropBitmap =
                    Bitmap.createScaledBitmap(
                        pageBitmap, pdfPreviewWidth, pdfPreviewHeight2.toInt(), true)
              }
            }
          } catch (ex: IOException) {
            // On these exceptions the trace is printed and whatever cropBitmap holds is still
            // published; it is null if the failure came before the bitmap was created.
            ex.printStackTrace()
          } catch (ex: SecurityException) {
            ex.printStackTrace()
          }
          bitmapState.value = cropBitmap
          setDrawerOpen(loadingState, false)
        } else {

          bitmapState.value = PdfSaver.pdfRenderBitmap(activity, uriState.value, getIntState(pageCountState))
        }
      }
