/*
 * Drives the crop export through MainActivity end to end, and checks the export and progress
 * dialogs on their own. The first test answers the folder and PDF pickers through HostPickers,
 * fakes 4 GB of RAM, opens a page, presses the bar's check button and waits for the cropped PDF to
 * appear. The other two tests make a dialog the activity's whole content and record what it
 * reports back through its callbacks.
 */
package pdf.export

import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.cropper.overlay.ProgressDialog
import com.bonnjalal.pdfcropper.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import android.app.ActivityManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.ViewGroup
import org.robolectric.Shadows.shadowOf
import org.junit.rules.TemporaryFolder
import org.robolectric.shadows.ShadowToast
import com.bonnjalal.pdfcropper.host.ExternalStorageProvider
import com.bonnjalal.pdfcropper.host.HostPickers
import com.bonnjalal.pdfcropper.threePagePdf
import com.tom_roush.pdfbox.pdmodel.PDDocument
import java.io.File
import kotlin.math.abs
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.click
import androidx.compose.ui.test.longClick
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The check button opens the export dialog with its choices, and the progress dialog's Cancel, in MainActivity. */
@RunWith(RobolectricTestRunner::class)
class ExportDialogTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()
    /**
     * Gives each test a fresh folder for the source PDF and the export's output.
     */
    @get:Rule val tmp = TemporaryFolder()

    @Test
    fun checkButtonOpensTheDialogAndCropSavesAllPagesAsPdf() {
        val out = tmp.newFolder("Out")
        // HostPickers answers the picker requests with a three-page doc.pdf and the Out folder,
        // through the installed provider.
        val pickers = HostPickers(ExternalStorageProvider.install(), threePagePdf(File(tmp.root, "doc.pdf")), out)
        // The output folder is chosen first, so the export has a destination.
        rule.activity.showDirectoryPickerDialog()
        pickers.answer(rule.activity)
        // A device with 4 GB of RAM (Robolectric reports none, which the RAM method refuses)
        shadowOf(rule.activity.getSystemService(ActivityManager::class.java))
            .setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = 4L shl 30 })
        // Open the PDF (the button in the middle), long press the page, then the bar's check button
        val mid = rule.onRoot().fetchSemanticsNode().size.width / 2f
        // This is the same lookup as on Home: exactly one clickable node may be centred within 2
        // px of the middle.
        val open = rule.onAllNodes(hasClickAction()).fetchSemanticsNodes().single { abs(it.boundsInRoot.center.x - mid) < 2 }
        rule.onRoot().performTouchInput { click(open.boundsInRoot.center) }
        rule.waitForIdle()
        // The PDF request exists only after the click, so it is answered only now.
        pickers.answer(rule.activity)
        rule.waitForIdle()
        val page = rule.onNodeWithContentDescription("Pdf page")
        page.performTouchInput { longClick() }
        rule.waitForIdle()
        // Draw a frame as a device would (Robolectric draws only on request): the overlay reports its box
        val view = rule.activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        view.draw(Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)))
        val top = page.fetchSemanticsNode().boundsInRoot.top
        // The check button is taken to be the rightmost clickable node whose bottom lies no more
        // than 1 px below the page's top, which puts it in the bar above the page.
        val check = rule.onAllNodes(hasClickAction()).fetchSemanticsNodes().filter { it.boundsInRoot.bottom <= top + 1 }
            .maxBy { it.boundsInRoot.right }
        rule.onRoot().performTouchInput { click(check.boundsInRoot.center) }
        rule.onNodeWithText("Save as PDF").assertIsDisplayed()
        rule.onNode(hasText("Crop") and hasClickAction()).performClick()
        // The test expects the export inside the chosen folder at
        // Pdf_Cropper/same_doc/PC_same_doc.pdf.
        val pdf = File(out, "Pdf_Cropper/same_doc/PC_same_doc.pdf")
        // The export finishes asynchronously, so the test polls every 100 ms, letting the UI
        // settle, until the latest toast names the file or 60 s pass. If the time runs out,
        // loading the PDF below fails.
        val end = System.currentTimeMillis() + 60_000
        while (ShadowToast.getTextOfLatestToast()?.contains(pdf.name) != true && System.currentTimeMillis() < end) {
            Thread.sleep(100)
            rule.waitForIdle()
        }
        // With All pages chosen, the three source pages give three pages out.
        assertEquals(3, PDDocument.load(pdf).use { it.numberOfPages })
        // The export's end closed both dialogs
        rule.onNodeWithText("Save as PDF").assertDoesNotExist()
        rule.onNodeWithText("Cancel").assertDoesNotExist()
    }

    @Test
    fun dialogOffersTypesRangesQualitiesAndMethodsOnlyForPdfOfAllPages() {
        val picks = mutableListOf<List<Any>>()
        // The dialog's visibility follows this state, and the last lambda writes back to it.
        val shown = mutableStateOf(true)
        rule.activity.setContent {
            // Each Crop press records its choices as a list of type, range, method and ppi.
            ExportDialog({ type, range, method, ppi -> picks += listOf(type, range, method, ppi) }, shown.value) { shown.value = it }
        }
        // These texts are the defaults shown when the dialog opens.
        listOf("Crop", "Cancel", "Save as PDF", "All pages", "150 ppi", "Method 1 (RAM)", "Method 2 (Disk)")
            .forEach { rule.onAllNodesWithText(it)[0].assertIsDisplayed() }
        rule.onNodeWithText("Method 2 (Disk)").performClick()
        // Clicking the current value opens its menu, and clicking the alternative selects it. The
        // same pattern is used for each choice below.
        rule.onNodeWithText("150 ppi").performClick()
        rule.onNodeWithText("300 ppi").performClick()
        rule.onNode(hasText("Crop") and hasClickAction()).performClick()
        // The ppi is recorded as the Int 300, not as the text.
        assertEquals(listOf("Save as PDF", "All pages", "Method 2 (Disk)", 300), picks.last())
        // Images, or this page only, hide the methods
        rule.onNodeWithText("Save as PDF").performClick()
        rule.onNodeWithText("Save as images").performClick()
        rule.onNodeWithText("Method 1 (RAM)").assertDoesNotExist()
        rule.onNodeWithText("Save as images").performClick()
        rule.onNodeWithText("Save as PDF").performClick()
        rule.onNodeWithText("Method 1 (RAM)").assertIsDisplayed()
        rule.onNodeWithText("All pages").performClick()
        rule.onNodeWithText("This page only").performClick()
        rule.onNodeWithText("Method 1 (RAM)").assertDoesNotExist()
        rule.onNodeWithText("Cancel").performClick()
        assertFalse(shown.value)
        rule.onNodeWithText("Cancel").assertDoesNotExist()
        // Cancel closes the dialog without recording a pick, so only the one Crop press is
        // counted.
        assertEquals(1, picks.size)
    }

    @Test
    fun progressDialogShowsProgressAndCancelAsksTheViewModelToStop() {
        // The activity's own view model is used, so the test sees the same cancel request that the
        // export observes.
        val vm = rule.activity.viewModelLazy.value
        val shown = mutableStateOf(true)
        rule.activity.setContent {
            // The text shows the view model's callRunner value, which setStatus updates.
            ProgressDialog("Crop", " cropping  ${vm.callRunner.value}  /  3", shown.value, { shown.value = it }) {
                vm.cancelCropping()
            }
        }
        val requests = mutableListOf<Boolean>()
        // observeForever records every value, including the one already held when observing
        // starts.
        vm.cancelRequest.observeForever { requests += it }
        vm.setStatus(2)
        rule.onNodeWithText(" cropping  2  /  3").assertIsDisplayed()
        // Cancel calls cancelCropping on the view model.
        rule.onNodeWithText("Cancel").performClick()
        // The request reaches the export observing it now and does not stay for a later one
        assertEquals(listOf(false, true, false), requests)
        // HomeScreen hides the dialog
        shown.value = false
        rule.onNodeWithText("Cancel").assertDoesNotExist()
    }
}
