package app.home

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Environment
import android.view.ViewGroup
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.bonnjalal.pdfcropper.MainActivity
import com.bonnjalal.pdfcropper.host.ExternalStorageProvider
import com.bonnjalal.pdfcropper.host.HostPickers
import com.bonnjalal.pdfcropper.threePagePdf
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle
import java.io.File
import kotlin.math.abs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** From MainActivity, in portrait as the start runs it: a page shows at the screen's width, centred. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class HomeScreenTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()
    @get:Rule val tmp = TemporaryFolder()
    private val page get() = rule.onNodeWithContentDescription("Pdf page")

    private fun open(pdf: File) {
        val pickers = HostPickers(ExternalStorageProvider.install(Environment.getExternalStorageDirectory()), pdf, null)
        // The open button is found as the only clickable whose centre lies within 2 px of the
        // screen's middle. single() fails if another control sits on that line.
        val mid = rule.onRoot().fetchSemanticsNode().size.width / 2f
        val button = rule.onAllNodes(hasClickAction()).fetchSemanticsNodes().single { abs(it.boundsInRoot.center.x - mid) < 2 }
        rule.onRoot().performTouchInput { click(button.boundsInRoot.center) }
        rule.waitForIdle()
        assertEquals(1, pickers.answer(rule.activity))
        rule.waitForIdle()
    }

    /** Draws the Compose view as a device frame would (Robolectric draws only on request). */
    private fun frame(): Bitmap {
        rule.waitForIdle()
        val v = rule.activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        return Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888).also { v.draw(Canvas(it)) }
    }

    /** Width / height of the page as shown: the runs of non-background pixels across the image's middle row and column. */
    private fun ratio(): Float {
        val b = page.fetchSemanticsNode().boundsInRoot
        val img = frame()
        // The background colour is sampled one pixel inside the top-left corner of the page node.
        // The page image must not reach that corner, or the run lengths break.
        val bg = img.getPixel(b.left.toInt() + 1, b.top.toInt() + 1)
        val xs = (b.left.toInt() until b.right.toInt()).filter { img.getPixel(it, b.center.y.toInt()) != bg }
        val ys = (b.top.toInt() until b.bottom.toInt()).filter { img.getPixel(b.center.x.toInt(), it) != bg }
        // Both ends are inside the run, hence +1: pixels 10 to 19 are 10 wide.
        return (xs.last() - xs.first() + 1f) / (ys.last() - ys.first() + 1)
    }

    /** A one-page PDF with nothing on its 200x600 page: at the screen's width it covers the whole canvas in white. */
    private fun blankTallPdf() = tmp.newFile("blank.pdf").also { f ->
        PDDocument().use { it.addPage(PDPage(PDRectangle(200f, 600f))); it.save(f) }
    }

    /** Bounds, in the page image, of the pixels that [keep] takes. */
    private fun bounds(keep: (Int) -> Boolean): Rect {
        val b = page.fetchSemanticsNode().boundsInRoot
        val img = frame()
        // With no matching pixel, left stays above right, which isEmpty reports as empty.
        val r = Rect(Int.MAX_VALUE, Int.MAX_VALUE, -1, -1)
        // A 2 px margin inside the node's bounds is left out of the scan.
        for (y in b.top.toInt() + 2 until b.bottom.toInt() - 2) for (x in b.left.toInt() + 2 until b.right.toInt() - 2) {
            if (keep(img.getPixel(x, y))) r.union(x - b.left.toInt(), y - b.top.toInt())
        }
        return r
    }

    /** The crop box as drawn over the blank page: the bounds of the non-white pixels. */
    private fun box() = bounds { it != Color.WHITE }

    private fun drag(from: Offset, step: Offset, steps: Int) {
        // Each step is drawn before the next, so the overlay sees every move as on a device.
        page.performTouchInput { down(from) }
        frame()
        repeat(steps) { page.performTouchInput { moveBy(step) }; frame() }
        page.performTouchInput { up() }
        frame()
    }

    @Test
    fun openingShowsPageOne() {
        open(threePagePdf(tmp.newFile("three.pdf")))
        // Page 1 is 200x300, so the ratio is 0.667.
        assertEquals(200f / 300f, ratio(), 0.01f)
    }

    @Test
    fun swipesMoveOnePageAndStopAtBothEnds() {
        open(threePagePdf(tmp.newFile("three.pdf")))
        // Swiping right on the first page keeps page 1.
        page.performTouchInput { swipeRight() }
        assertEquals(200f / 300f, ratio(), 0.01f)
        page.performTouchInput { swipeLeft() }
        // Page 2 is 400x250, so the ratio is 1.6.
        assertEquals(400f / 250f, ratio(), 0.01f)
        page.performTouchInput { doubleClick() }
        rule.waitForIdle()
        assertEquals("page 2/3", ShadowToast.getTextOfLatestToast())
        // The first swipe reaches page 3 (A4). The second stops there, since it is the last page.
        repeat(2) { page.performTouchInput { swipeLeft() } }
        assertEquals(PDRectangle.A4.width / PDRectangle.A4.height, ratio(), 0.01f)
        // After a click and 1 s, page 1 shows again.
        page.performTouchInput { click() }
        rule.mainClock.advanceTimeBy(1000)
        assertEquals(200f / 300f, ratio(), 0.01f)
    }

    @Test
    fun cropBoxKeeps100dpAndMovesInsideTheCanvas() {
        open(blankTallPdf())
        // A long click starts cropping and draws the box.
        page.performTouchInput { longClick() }
        rule.waitForIdle()
        val start = box() // 200 px = 100 dp at xhdpi
        assertEquals(200f, start.width().toFloat(), 4f)
        // a quick tap on a corner ends there: a press beside the box is its own, and changes nothing
        page.performTouchInput { down(Offset(start.right.toFloat(), start.bottom.toFloat())); up() }
        frame()
        // A press 150 px beyond the corner, dragged 10 px, must leave the box as it was.
        drag(Offset(start.right + 150f, start.bottom + 150f), Offset(5f, 5f), 2)
        assertEquals(start, box())
        // Ten steps of 10 px right move the right edge 100 px, so the width grows by 100.
        drag(Offset(start.right.toFloat(), start.bottom.toFloat()), Offset(10f, 5f), 10)
        val grown = box()
        assertEquals(start.width() + 100f, grown.width().toFloat(), 4f)
        // Ten steps of -20 px would take 200 px off. The box stops near its 100 dp (200 px) size
        // instead, within the 198 to 224 range allowed.
        drag(Offset(grown.right.toFloat(), grown.bottom.toFloat()), Offset(-20f, -20f), 10)
        val shrunk = box()
        assertTrue("$shrunk", shrunk.width() in 198..224 && shrunk.height() in 198..224)
        val canvas = page.fetchSemanticsNode().size
        // Forty steps of (40,-40) move 1600 px each way, more than the canvas. The box stops at
        // the top or right edge with its size unchanged.
        drag(Offset(shrunk.exactCenterX(), shrunk.exactCenterY()), Offset(40f, -40f), 40)
        val moved = box()
        assertEquals(shrunk.width(), moved.width())
        assertEquals(shrunk.height(), moved.height())
        assertTrue("$moved", moved.top in 1..50 || moved.right in canvas.width - 50 until canvas.width)
    }

    @Test
    fun pageSizePickPreviewsTheCropOnThatSize() {
        open(blankTallPdf())
        page.performTouchInput { longClick() }
        frame() // the overlay draws its first box
        rule.onNodeWithText("Page size").performClick()
        rule.onNodeWithText("A4").performClick()
        rule.waitForIdle()
        // Picking A4 shows the page with A4's width-to-height ratio.
        assertEquals(PDRectangle.A4.width / PDRectangle.A4.height, ratio(), 0.01f)
    }

    @Test
    fun theBoxedShapeIsWhatThePreviewShows() {
        open(threePagePdf(tmp.newFile("three.pdf")))
        page.performTouchInput { swipeLeft() }
        page.performTouchInput { longClick() }
        // page 2, centred under the bar that cropping shows: the blue box, with "P2" in black to its right
        val blue = bounds { it == Color.BLUE }
        // the overlay's first box spans 200 px right and down from the canvas centre
        val c = page.fetchSemanticsNode().size.let { Offset(it.width / 2f, it.height / 2f) }
        // This drags the top-left corner, which starts at the canvas centre, onto the blue box's
        // top-left in 10 steps.
        drag(c, (Offset(blue.left.toFloat(), blue.top.toFloat()) - c) / 10f, 10)
        // c + (200,100) is the middle of the right edge. The drag moves that edge to blue.right,
        // while the bottom stays at c.y + 200.
        drag(c + Offset(200f, 100f), Offset((blue.right - c.x - 200f) / 10f, 0f), 10)
        rule.onNodeWithText("Page size").performClick()
        rule.onNodeWithText("Same cropped size").performClick()
        rule.waitForIdle()
        // the preview is the box's shape, the blue across its width and nothing of "P2"
        assertEquals((blue.right - blue.left) / (c.y + 200f - blue.top), ratio(), 0.02f)
        val shown = bounds { it == Color.BLUE }
        assertTrue("$shown", shown.left < 8 && shown.right > page.fetchSemanticsNode().size.width - 8)
        // The check finds no dark pixel (every channel below 100), so the black "P2" lies outside
        // the shown crop.
        assertTrue(bounds { maxOf(Color.red(it), Color.green(it), Color.blue(it)) < 100 }.isEmpty)
    }
}
