/*
 * Builds MainActivity, swaps its content for the native ad banner and a removable KeepScreenOn,
 * then inspects the resulting views. The banner is found by walking the view tree, and the keep-on
 * flag is read before and after KeepScreenOn leaves composition.
 */
package app.cropper

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import app.cropper.overlay.KeepScreenOn
import app.cropper.overlay.NativeAdBanner
import com.appodeal.ads.NativeAdView
import com.bonnjalal.pdfcropper.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** With no ad to give, the native banner stays hidden; KeepScreenOn holds the screen on while composed. */
@RunWith(RobolectricTestRunner::class)
class AdsTest {
    @Test
    fun nativeBannerStaysHiddenAndKeepScreenOnLastsWhileComposed() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val keepOn = mutableStateOf(true)
        activity.setContent {
            NativeAdBanner(activity, Modifier, showAd = true)
            if (keepOn.value) KeepScreenOn()
        }
        // Composition and view attachment happen on the main looper, which must be drained before
        // any view is inspected.
        shadowOf(Looper.getMainLooper()).idle()
        val compose = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView
        // Walks level by level: each level is the children of the previous level's ViewGroups,
        // ending at an empty level; single() fails unless exactly one NativeAdView is found.
        val ad = generateSequence(listOf<View>(compose)) { level ->
            level.filterIsInstance<ViewGroup>().flatMap { g -> (0 until g.childCount).map(g::getChildAt) }
                .ifEmpty { null }
        }.flatten().filterIsInstance<NativeAdView>().single()
        assertEquals(View.GONE, ad.visibility)
        assertTrue(compose.getChildAt(0).keepScreenOn)

        // Removing KeepScreenOn from composition must clear the flag again, so its effect lasts
        // only while composed.
        keepOn.value = false
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(compose.getChildAt(0).keepScreenOn)
    }
}
