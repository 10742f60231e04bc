/*
 * Tests the cropper's gesture handling on a fixed 411x891 dp xhdpi screen, where 1 dp is 2 px. One
 * test feeds swipeGestures drags and records which callback fires; the other presses points around
 * scaleOverView's box and reads the chosen zone from a log line. Each test replaces MainActivity's
 * content and drives touch through the Compose rule.
 */
package app.cropper

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performTouchInput
import app.cropper.overlay.scaleOverView
import app.cropper.overlay.swipeGestures
import com.bonnjalal.pdfcropper.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class GestureTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    /** Draws the Compose view as a device frame would (Robolectric draws only on request). */
    private fun frame() {
        rule.waitForIdle()
        val v = rule.activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        // Drawing into a throwaway bitmap runs whatever happens at draw time, such as the
        // overlay's box callback and log lines, before the test reads them.
        v.draw(Canvas(Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)))
    }

    /** motionSelection: a drag ends in the swipe of its last event's dominant axis (a tie counts as vertical). */
    @Test
    fun swipeDirectionIsTheLastMovesDominantAxis() {
        val seen = mutableListOf<String>()
        rule.activity.setContent {
            Box(Modifier.fillMaxSize().swipeGestures(
                onSwipedRight = { seen += "R" }, onSwipedLeft = { seen += "L" },
                onSwipedDown = { seen += "D" }, onSwipedUp = { seen += "U" }))
        }
        // Each list is one drag's moves. (-100,40) gives L, (30,-100) gives U, the tie (60,60)
        // gives D, (200,0) then (-30,5) gives L because only the last move counts, and (150,-10)
        // last gives R.
        listOf(
            listOf(Offset(-100f, 40f), Offset(-100f, 40f)),
            listOf(Offset(30f, -100f), Offset(30f, -100f)),
            listOf(Offset(60f, 60f), Offset(60f, 60f)),
            listOf(Offset(200f, 0f), Offset(-30f, 5f)),
            listOf(Offset(150f, 10f), Offset(150f, -10f)),
        ).forEach { moves ->
            rule.onRoot().performTouchInput { down(center); moves.forEach { moveBy(it) }; up() }
        }
        rule.waitForIdle()
        assertEquals(listOf("L", "U", "D", "L", "R"), seen)
    }

    /** scaleOverView: a press picks the nearest corner within 30 dp, else an edge band, else the inside. */
    @Test
    fun pressPicksCornerEdgeOrInside() {
        var box = RectF()
        rule.activity.setContent {
            scaleOverView(rule.activity, true, true, Color.Gray, Color.Blue, 2, Color.Gray, 2f, 1f) { box = RectF(it) }
        }
        frame()
        assertEquals(200f, box.width(), 0f) // 100 dp at xhdpi, at the centre
        // Zones 0 to 3 are the corners clockwise from top-left and 4 to 7 the top, right, bottom
        // and left edges pressed 20 px (10 dp) inside or, for the bottom, outside. 8 is the
        // centre, and -1 is a press 100 px left of the box.
        val zones = listOf<Pair<(RectF) -> Offset, Int>>(
            { r: RectF -> Offset(r.left, r.top) } to 0, { r: RectF -> Offset(r.right, r.top) } to 1,
            { r: RectF -> Offset(r.right, r.bottom) } to 2, { r: RectF -> Offset(r.left, r.bottom) } to 3,
            { r: RectF -> Offset(r.centerX(), r.top + 20) } to 4, { r: RectF -> Offset(r.right - 20, r.centerY()) } to 5,
            { r: RectF -> Offset(r.centerX(), r.bottom + 20) } to 6, { r: RectF -> Offset(r.left + 20, r.centerY()) } to 7,
            { r: RectF -> Offset(r.centerX(), r.centerY()) } to 8, { r: RectF -> Offset(r.left - 100, r.centerY()) } to -1,
        )
        val found = zones.map { (at, _) ->
            val p = at(box)
            // The box is read afresh for each zone, since an earlier press may have changed it
            // through the callback.
            rule.onRoot().performTouchInput { down(p) }
            frame()
            // Takes the last "groupId" line logged under the overlay's tag after the press has
            // been drawn, so earlier presses' lines are ignored.
            val group = ShadowLog.getLogsForTag("ScaleOverlayView: ").last { it.msg.startsWith("groupId") }.msg
            // A one-pixel move out and back, then release, ends the gesture with a net shift of
            // zero before the next zone is pressed.
            rule.onRoot().performTouchInput { moveBy(Offset(1f, 0f)) }
            rule.onRoot().performTouchInput { moveBy(Offset(-1f, 0f)); up() }
            frame()
            group.removePrefix("groupId: ").toInt()
        }
        assertEquals(zones.map { it.second }, found)
    }
}
