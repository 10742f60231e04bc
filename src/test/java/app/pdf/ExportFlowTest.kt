/*
 * Runs whole exports from MainActivity under Robolectric. setUp writes a four-page PDF into a
 * temporary folder, exposes it and an output folder through HostPickers, points the view model at
 * the PDF and records each pdfPageUri value in ends. Each test grants or withholds a folder, calls
 * crop in place of the export dialog, then waits on toasts or ends and checks the files under
 * Pdf_Cropper, page sizes, pixel colors and snackbars. Uri.EMPTY in ends marks a cancelled,
 * refused or failed job, and a file Uri marks a finished one. Total RAM is set per test to drive
 * the RAM method's memory check.
 */
package app.pdf

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.RectF
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import app.home.ui.CropClickLambda
import app.settings.PreferenceStore.Companion.SAVE_PATH_KEY
import com.bonnjalal.pdfcropper.MainActivity
import com.bonnjalal.pdfcropper.R
import com.bonnjalal.pdfcropper.host.ExternalStorageProvider
import com.bonnjalal.pdfcropper.host.HostPickers
import com.bonnjalal.pdfcropper.threePagePdf
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import java.io.File
import java.time.Duration
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import model.DocumentData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * From MainActivity with its view model: the export dialog's choice goes through
 * CropClickLambda into a picked folder tree; the crop box keeps 10% left, 20% right, 20% top and
 * 5% bottom of the page window off, so every page comes out at 70% of its width, 75% of its height.
 */
@RunWith(RobolectricTestRunner::class)
class ExportFlowTest {
    /**
     * Launches MainActivity before each test; activity and vm are read through the rule each time.
     */
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()
    @get:Rule val tmp = TemporaryFolder()

    private lateinit var pickers: HostPickers
    private lateinit var out: File
    private val activity get() = rule.activity
    private val vm get() = activity.viewModelLazy.value
    /**
     * Every pdfPageUri value posted, nulls included, in the order it was posted.
     */
    private val ends = mutableListOf<Uri?>()

    @Before
    fun setUp() {
        out = tmp.newFolder("Out")
        val pdf = File(tmp.root, "doc.pdf")
        // Page 2 of 4 is blank: 200x300, blank, 400x250, A4
        threePagePdf(pdf)
        // Inserting a default PDPage, which PDFBox makes U.S. Letter (612x792), after page 0 gives
        // the four pages listed above, with the blank one second.
        PDDocument.load(pdf).use { it.pages.insertAfter(PDPage(), it.getPage(0)); it.save(pdf) }
        // pickers supplies the PDF's Uri and later answers the folder picker with out.
        pickers = HostPickers(ExternalStorageProvider.install(), pdf, out)
        vm.pdfUri.value = pickers.pdfUri()
        // observeForever needs no lifecycle owner, so ends receives values for the whole test.
        vm.pdfPageUri.observeForever { ends += it }
        // 4096 MB of total RAM keeps the RAM method's check from refusing, except in the test that
        // lowers it.
        totalMemMb(4096)
    }

    /**
     * totalMem is in bytes: 10 MB becomes 10 * 1048576 = 10485760.
     */
    private fun totalMemMb(mb: Long) = shadowOf(activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
        .setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = mb * 1048576L })

    /**
     * Opens the folder picker and answers it with out, so later exports have a stored folder.
     */
    private fun grantFolder() {
        activity.showDirectoryPickerDialog()
        pickers.answer(activity)
        idle()
    }

    /**
     * Advances the main looper's clock by 500 ms and runs the tasks that fall due.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /**
     * Polls cond on the real clock for up to 60 seconds, idling the main looper each round so
     * posted work such as toasts and ends values can run. It throws with what in the message if
     * time runs out.
     */
    private fun waitFor(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!cond()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The user's pick in the export dialog, for the crop box on page [page] (as HomeScreen passes it). */
    private fun crop(type: String, range: String, method: String, ppi: Int, page: Int = 0, size: String =
        activity.getString(R.string.Same_CroppedSize)) {
        // The box is given in screen pixels, with the page shown at the full screen width.
        val width = activity.resources.displayMetrics.widthPixels.toFloat()
        val sizes = listOf(200f to 300f, 612f to 792f, 400f to 250f, 595.28f to 841.89f)
        // The page's height at that width: for page 0 (200x300) it is 300 * width / 200 = 1.5 *
        // width.
        val window = sizes[page].second * width / sizes[page].first
        CropClickLambda(
            vm, activity, vm.thisPageLabel, {}, Ref.FloatRef(),
            mutableStateOf(RectF(0.1f * width, 0.2f * window, 0.8f * width, 0.95f * window)),
            mutableStateOf(Rect(0f, 0f, width, window)), mutableStateOf(page), mutableStateOf(size), mutableStateOf(page)
        ).invoke(type, range, method, ppi)
    }

    /**
     * Exports land in Pdf_Cropper inside out; file("") is that folder itself.
     */
    private fun file(path: String) = File(out, "Pdf_Cropper/$path")
    /**
     * False while no toast has been shown.
     */
    private fun toastHas(name: String) = ShadowToast.getTextOfLatestToast()?.contains(name) == true

    /**
     * Expects one page per pair, each media box 70% by 75% of its pair within 1.5 points: 200x300
     * must come out as 140x225.
     */
    private fun assertPdfPages(pdf: File, vararg sizes: Pair<Float, Float>) = PDDocument.load(pdf).use { doc ->
        assertEquals(sizes.size, doc.numberOfPages)
        sizes.forEachIndexed { i, (w, h) ->
            assertEquals(w * 0.7f, doc.getPage(i).mediaBox.width, 1.5f)
            assertEquals(h * 0.75f, doc.getPage(i).mediaBox.height, 1.5f)
        }
    }

    @Test
    fun allPagesToPdfWithRamAndDiskMethods() {
        grantFolder()
        val pdf = file("same_doc/PC_same_doc.pdf")
        // Both methods write the same name, so the file is deleted and ends cleared first. Toasts
        // are reset at the end so the next wait cannot match the previous run's toast.
        for (method in listOf(R.string.Ram_Method, R.string.Disk_Method)) {
            pdf.delete()
            ends.clear()
            crop(vm.savePdfLabel, vm.allPagesLabel, activity.getString(method), 72)
            waitFor("PDF") { toastHas("PC_same_doc.pdf") }
            // Every page keeps the 70% by 75% share, the blank one included.
            assertPdfPages(pdf, 200f to 300f, 612f to 792f, 400f to 250f, 595.28f to 841.89f)
            assertEquals(-1, vm.callRunner.value)
            // The view model was told the export ended with the saved file
            assertTrue(ends.any { it.toString().endsWith("PC_same_doc.pdf") })
            ShadowToast.reset()
        }
    }

    @Test
    fun allPagesToPngSkipsBlankPagesAndKeepsTheBoxShare() {
        grantFolder()
        crop(vm.saveImageLabel, vm.allPagesLabel, activity.getString(R.string.Ram_Method), 72)
        waitFor("images") { toastHas("PC_page_4_same_doc.png") }
        val dir = file("same_doc/pdf_images")
        // The blank page 2 gets no PNG, and the other pages keep their own numbers.
        assertEquals(listOf("PC_page_1_same_doc.png", "PC_page_3_same_doc.png", "PC_page_4_same_doc.png"),
            dir.list()!!.sorted())
        // Page 1 (200x300): left 20 and top 60 are cut, so the blue box (x 100..200, y 170..250
        // from the top) spans 80..140, 110..190; cutting the bottom inset (15) on top would move it to 155
        val png = BitmapFactory.decodeFile(File(dir, "PC_page_1_same_doc.png").path)
        // At 72 ppi one pixel is one point: 70% of 200 is 140 and 75% of 300 is 225.
        assertEquals(140f, png.width.toFloat(), 1f)
        assertEquals(225f, png.height.toFloat(), 1f)
        // (110,130) lies in the shifted box 80..140 by 110..190; (110,100) is above it and
        // (60,130) is to its left.
        assertEquals(Color.BLUE, png.getPixel(110, 130))
        assertEquals(Color.WHITE, png.getPixel(110, 100))
        assertEquals(Color.WHITE, png.getPixel(60, 130))
        assertTrue(ends.any { it.toString().endsWith("PC_page_4_same_doc.png") })
    }

    @Test
    fun thisPageSavesOneFileAsPdfOrPng() {
        grantFolder()
        // A4 scales the cropped box to A4 and names the folder and file after it. The expected
        // source size is therefore A4 divided by 0.7 and 0.75, which leaves exactly 595.28 x
        // 841.89.
        crop(vm.savePdfLabel, vm.thisPageLabel, "", 72, page = 2, size = "A4")
        assertPdfPages(file("A4_doc/PC_Page_3_A4_doc.pdf"), 595.28f / 0.7f to 841.89f / 0.75f)
        // Page_size_label keeps the cropped page size: page 3 (400x250) gives 280 x 187.5 px at 72
        // ppi, stored in same_doc.
        crop(vm.saveImageLabel, vm.thisPageLabel, "", 72, page = 2, size = activity.getString(R.string.Page_size_label))
        // Only the PNG is here; the PDF before it went to A4_doc.
        assertEquals(listOf("PC_page_3_same_doc.png"), file("same_doc").list()!!.toList())
        val png = BitmapFactory.decodeFile(file("same_doc/PC_page_3_same_doc.png").path)
        assertEquals(280f, png.width.toFloat(), 1f)
        assertEquals(187.5f, png.height.toFloat(), 1f)
        // A named size also sets the folder and file name for PNGs: U.S. Legal goes to legal_doc.
        crop(vm.saveImageLabel, vm.thisPageLabel, "", 72, page = 2, size = "U.S. Legal")
        assertTrue(file("legal_doc/PC_page_3_legal_doc.png").exists())
    }

    @Test
    fun noStoredFolderAsksForOneAndSavesNothingThenThePickIsKept() {
        // No grantFolder here, so no folder is stored when the export is asked for.
        crop(vm.savePdfLabel, vm.allPagesLabel, activity.getString(R.string.Ram_Method), 72)
        idle()
        // The export opens the document-tree picker instead of writing anything.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, shadowOf(activity).peekNextStartedActivityForResult().intent.action)
        assertFalse(file("").exists())
        // No Pdf_Cropper folder and no ends value: no job was started.
        assertTrue(ends.isEmpty())
        // The pick is stored, gets Pdf_Cropper and its path goes to the settings for Settings
        pickers.answer(activity)
        idle()
        assertTrue(activity.hasPersistedDocumentPermission())
        assertTrue(file("").isDirectory)
        // tinyDB holds the picked tree Uri under document_data, and that Uri names the Out folder.
        assertTrue(activity.tinyDB.get("document_data", DocumentData::class.java)!!.uri.contains("tree/primary%3AOut"))
        // The save path reaches DataStore later, so it is polled until it ends in /Out.
        waitFor("path") { runBlocking { MainActivity.dataStore(activity).data.first()[SAVE_PATH_KEY] }?.endsWith("/Out") == true }
    }

    @Test
    fun cancelRequestStopsTheJobWithoutSnackbar() {
        grantFolder()
        crop(vm.savePdfLabel, vm.allPagesLabel, activity.getString(R.string.Ram_Method), 300)
        // Cancels right after the job starts.
        vm.cancelCropping()
        waitFor("cancel") { Uri.EMPTY in ends }
        // Once the job has stopped, the cancel flag is cleared again.
        assertFalse(vm.cancelRequest.value!!)
        assertFalse(file("same_doc/PC_same_doc.pdf").exists())
        // A cancel shows no snackbar, unlike the failure and refusal tests below.
        assertNull(activity.findViewById<View>(com.google.android.material.R.id.snackbar_text))
    }

    @Test
    fun cancelWithNoExportRunningLeavesTheNextExportToRun() {
        grantFolder()
        // Cancels with nothing running; the export that follows must still finish.
        vm.cancelCropping()
        crop(vm.savePdfLabel, vm.allPagesLabel, activity.getString(R.string.Ram_Method), 72)
        // Waits for any non-null end, then requires it to be the saved file rather than Uri.EMPTY.
        waitFor("end") { ends.any { it != null } }
        assertTrue(ends.any { it.toString().endsWith("PC_same_doc.pdf") })
        assertTrue(file("same_doc/PC_same_doc.pdf").exists())
    }

    @Test
    fun anUnreadablePdfEndsTheExportAsFailedAndWritesNothing() {
        grantFolder()
        // doc.pdf is overwritten after setUp while the view model still points at it, so the
        // export reads plain text.
        File(tmp.root, "doc.pdf").writeText("not a PDF")
        crop(vm.savePdfLabel, vm.allPagesLabel, activity.getString(R.string.Ram_Method), 72)
        waitFor("end") { ends.any { it != null } }
        idle()
        // A single non-null end, Uri.EMPTY, for the failed job.
        assertEquals(listOf(Uri.EMPTY), ends.filterNotNull())
        assertFalse(file("same_doc/PC_same_doc.pdf").exists())
        // The failure is reported in a snackbar.
        assertNotNull(activity.findViewById<View>(com.google.android.material.R.id.snackbar_text))
    }

    @Test
    fun ramMethodRefusesWhatWouldFillThreeQuartersOfRamAndOkDismissesTheSnackbar() {
        grantFolder()
        // 300 ppi: page 1 is 583x937 px = 2 MB (whole MB), times 4 pages = 8 MB; 75% of 10 MB is 7.5
        totalMemMb(10)
        crop(vm.savePdfLabel, vm.allPagesLabel, activity.getString(R.string.Ram_Method), 300)
        waitFor("refusal") { Uri.EMPTY in ends }
        idle()
        // The refusal snackbar starts with the RAM-full message.
        val text = activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        assertTrue(text!!.text.startsWith("Phone memory (RAM) full"))
        // Tapping the action dismisses the snackbar; 3 seconds of looper time lets it leave the
        // view tree.
        activity.findViewById<View>(com.google.android.material.R.id.snackbar_action)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertNull(activity.findViewById<View>(com.google.android.material.R.id.snackbar_text))
        // The refused job wrote nothing.
        assertFalse(file("same_doc/PC_same_doc.pdf").exists())
        // 75% of 11 MB is 8.25, above the 8 MB estimate: the same job goes through
        totalMemMb(11)
        ends.clear()
        crop(vm.savePdfLabel, vm.allPagesLabel, activity.getString(R.string.Ram_Method), 300)
        waitFor("PDF") { toastHas("PC_same_doc.pdf") }
        assertTrue(file("same_doc/PC_same_doc.pdf").exists())
    }
}
