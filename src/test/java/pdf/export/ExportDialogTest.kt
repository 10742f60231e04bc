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
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 6 (the export dialog's choices) and the progress dialog's Cancel, inside MainActivity. */
@RunWith(RobolectricTestRunner::class)
class ExportDialogTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun dialogOffersTypesRangesQualitiesAndMethodsOnlyForPdfOfAllPages() {
        val picks = mutableListOf<List<Any>>()
        val shown = mutableStateOf(true)
        rule.activity.setContent {
            ExportDialog({ type, range, method, ppi -> picks += listOf(type, range, method, ppi) }, shown.value) { shown.value = it }
        }
        listOf("Crop", "Cancel", "Save as PDF", "All pages", "150 ppi", "Method 1 (RAM)", "Method 2 (Disk)")
            .forEach { rule.onAllNodesWithText(it)[0].assertIsDisplayed() }
        rule.onNodeWithText("Method 2 (Disk)").performClick()
        rule.onNodeWithText("150 ppi").performClick()
        rule.onNodeWithText("300 ppi").performClick()
        rule.onNode(hasText("Crop") and hasClickAction()).performClick()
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
        assertEquals(1, picks.size)
    }

    @Test
    fun progressDialogShowsProgressAndCancelAsksTheViewModelToStop() {
        val vm = rule.activity.viewModelLazy.value
        val shown = mutableStateOf(true)
        rule.activity.setContent {
            ProgressDialog("Crop", " cropping  ${vm.callRunner.value}  /  3", shown.value, { shown.value = it }) {
                vm.cancelCropping()
            }
        }
        vm.setStatus(2)
        rule.onNodeWithText(" cropping  2  /  3").assertIsDisplayed()
        rule.onNodeWithText("Cancel").performClick()
        assertTrue(vm.progress.value!!)
        // The task's end (setCancelled) clears the request; HomeScreen then hides the dialog
        vm.setCancelled(true)
        assertFalse(vm.progress.value!!)
        shown.value = false
        rule.onNodeWithText("Cancel").assertDoesNotExist()
    }
}
