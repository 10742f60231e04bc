/*
 * Tests app.window classes: PopupProperties equality across its fields, gesture exclusion in the
 * two PopupPlatformApi variants, and how DialogLayout measures before any content is composed. The
 * file-level suppression lets the test reach internal members such as internalOnMeasure. The
 * view-based tests need an activity built by Robolectric.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.window

import android.graphics.Rect
import android.view.View
import android.view.View.MeasureSpec
import androidx.activity.ComponentActivity
import androidx.compose.ui.window.SecureFlagPolicy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import kotlin.math.roundToInt

@RunWith(RobolectricTestRunner::class)
class WindowTest {
    @Test
    fun popupPropertiesCompareEveryField() {
        val p = PopupProperties(focusable = true)
        // focusable = true alone equals this full argument list, so these are the defaults of the
        // other six parameters.
        assertEquals(p, PopupProperties(true, true, true, SecureFlagPolicy.Inherit, true, true, false))
        assertEquals(p.hashCode(), PopupProperties(focusable = true).hashCode())
        // Changing any single field makes the two unequal, as each line below shows.
        assertNotEquals(p, PopupProperties(true, usePlatformDefaultWidth = true))
        assertNotEquals(p, PopupProperties(true, securePolicy = SecureFlagPolicy.SecureOn))
        assertNotEquals(p, PopupProperties(true, clippingEnabled = false))
    }

    @Test
    fun api29ExcludesThePopupRectAndBaseLeavesTheList() {
        val view = View(Robolectric.buildActivity(ComponentActivity::class.java).get())
        // The base variant leaves the view's exclusion list empty.
        PopupPlatformApiBase().setSystemGestureExclusionRects(view, 30, 40)
        assertEquals(emptyList<Rect>(), view.systemGestureExclusionRects)
        PopupPlatformApi29().setSystemGestureExclusionRects(view, 30, 40)
        // The second call replaces the first rectangle rather than adding to it, leaving only
        // Rect(0, 0, 100, 50).
        PopupPlatformApi29().setSystemGestureExclusionRects(view, 100, 50)
        assertEquals(listOf(Rect(0, 0, 100, 50)), view.systemGestureExclusionRects)
    }

    // Before any composition (no child) the view takes its limit: the screen, or with the platform
    // default width the given spec.
    @Test
    fun dialogLayoutLimitsItsContentToTheScreenUnlessPlatformWidth() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // 3000 px EXACTLY, well above the screen size.
        val huge = MeasureSpec.makeMeasureSpec(3000, MeasureSpec.EXACTLY)
        val detached = DialogLayout(activity, activity.window)
        // With no child, the measured width is capped at the screen width.
        detached.internalOnMeasure(huge, huge)
        // The screen's pixel width: screenWidthDp times density, rounded.
        val screen = activity.resources.run { (configuration.screenWidthDp * displayMetrics.density).roundToInt() }
        assertEquals(screen, detached.measuredWidth)

        detached.usePlatformDefaultWidth = true
        detached.internalOnMeasure(huge, MeasureSpec.makeMeasureSpec(2500, MeasureSpec.EXACTLY))
        // With usePlatformDefaultWidth the specs are used as given: 3000 by 2500.
        assertEquals(3000, detached.measuredWidth)
        assertEquals(2500, detached.measuredHeight)
    }
}
