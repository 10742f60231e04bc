/*
 * Callback object that saves the current crop, taking a type label, a quantity label, a method and
 * a rotation. It first takes a snapshot of the crop rectangle, preview size, page index, page size
 * and current rotation from shared Compose state. It then picks one save path. Without a persisted
 * document permission it only opens the directory picker; for all pages it runs a PageRenderTask;
 * for this page it calls PdfSaver.save directly. Afterwards it may report completion through
 * onDone, and it logs the top bar height.
 */
package app.home.ui

import android.graphics.RectF
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import app.pdf.PageRenderTask
import app.pdf.PdfSaver
import com.bonnjalal.pdfcropper.MainActivity
import kotlin.jvm.internal.Ref

/** Runs the save action chosen for the current crop. */
  class CropClickLambda(
    val viewModel: HomeViewModel,
    val activity: MainActivity,
    val typeValue: String,
    val onDone: (Boolean) -> Unit,
    val topBarSize: Ref.FloatRef,
    val cropRectState: MutableState<RectF>,
    val pdfSizeState: MutableState<Rect>,
    val pageIndexState: MutableState<Int>,
    val pageSizeState: MutableState<String>,
    val rotationState: MutableState<Int>,
  ) : (String, String, String, Int) -> Unit {
      // Crop PDF
        override fun invoke(
          type: String,
          quantity: String,
          method: String,
          rotation: Int
          ) {
            // Values are read once here, so every branch below gets the same snapshot.
            val cropRect = cropRectState.value
            val pdfImageSize = getIconValue(pdfSizeState)
            val pageIndex = getIntState(pageIndexState)
            val pageSize = getTextValue(pageSizeState)
            val currentRotation = rotationState.value

            // Branches are tried in order, so the permission check wins over any label match. A
            // quantity or type that matches none of the labels saves nothing.
            when {
              !activity.hasPersistedDocumentPermission() -> activity.showDirectoryPickerDialog()
              quantity == viewModel.allPagesLabel && type == viewModel.savePdfLabel -> {
                // The boolean is true on both PDF branches and false on both image branches. Only
                // the single-page PdfSaver.save calls also receive the rotation read from
                // rotationState.
                PageRenderTask(
                  activity, true, cropRect, pdfImageSize, viewModel, method, rotation, pageIndex, pageSize
                ).execute()
              }
              quantity == viewModel.allPagesLabel && type == viewModel.saveImageLabel -> {
                PageRenderTask(
                  activity, false, cropRect, pdfImageSize, viewModel, method, rotation, pageIndex, pageSize
                ).execute()
              }
              quantity == viewModel.thisPageLabel && type == viewModel.saveImageLabel -> {
                // pdfUri must be set here; the !! throws otherwise.
                PdfSaver.save(
                  activity, false, viewModel.pdfUri.value!!, cropRect, pdfImageSize, currentRotation, pageSize, pageIndex, rotation
                )
              }
              quantity == viewModel.thisPageLabel && type == viewModel.savePdfLabel -> {
                // callRunner is 1 while this single page is saved, then loading becomes true and
                // callRunner -1.
                viewModel.callRunner.value = 1
                PdfSaver.save(
                  activity, true, viewModel.pdfUri.value!!, cropRect, pdfImageSize, currentRotation, pageSize, pageIndex, rotation
                )
                viewModel.loading.value = true
                viewModel.callRunner.value = -1
              }
            }
            // This runs after every branch, including the one that only opens the directory
            // picker.
            if (quantity != typeValue) {
              onDone(true)
            }
            Log.e("HomeScreen: ", " topBarHeight = " + topBarSize.element)
          }
  }
