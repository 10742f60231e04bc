/*
 * Tests the AdMob adapter's listeners with callbacks that append each argument, or a label, to
 * calls. NativeAdLoadedListener wraps a loaded ad only when the headline, the first image and the
 * icon are present, and otherwise reports LoadingError.IncorrectCreative. NativeAdListener and
 * FullscreenContentListener forward load failures, opens, shows, show failures, clicks and
 * dismissals, and print a message/code line first when an error object is given. ExtraStorage's
 * value depends on the mode number passed to it.
 */
package com.appodeal.ads.adapters.admob

import android.net.Uri
import com.appodeal.ads.LoadingError
import com.appodeal.ads.adapters.admob.native_ad.AdmobNativeAdapter
import com.appodeal.ads.adapters.admob.native_ad.NativeAdListener
import com.appodeal.ads.adapters.admob.native_ad.NativeAdLoadedListener
import com.appodeal.ads.adapters.admob.native_ad.NativeAdRequest
import com.appodeal.ads.adapters.admob.unified.ExtraStorage
import com.appodeal.ads.adapters.admob.unified.FullscreenContentListener
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback
import com.appodeal.ads.unified.UnifiedNativeCallback
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdmobAdapterTest {
    /**
     * Keeps nulls too, so a call made with a null argument still adds an entry.
     */
    private val calls = mutableListOf<Any?>()
    /**
     * Each override appends its argument or a label, so both the order and the arguments of the
     * calls can be checked.
     */
    private val nativeCallback = object : UnifiedNativeCallback() {
        override fun onAdLoaded(unifiedNativeAd: Any?) { calls += unifiedNativeAd }
        override fun onAdLoadFailed(error: LoadingError?) { calls += error }
        override fun onAdClicked() { calls += "clicked" }
        override fun printError(message: String?, code: Any?) { calls += "$message/$code" }
    }

    /**
     * An image that only supplies a Uri; the adapter's URLs come from it.
     */
    private fun image(url: String) = object : NativeAd.Image() {
        override fun getUri(): Uri = Uri.parse(url)
    }

    /**
     * An ad with the given headline, images and icon, plus a fixed body and call to action; by
     * default every asset is present.
     */
    private fun ad(headline: String? = "h", images: List<NativeAd.Image?> = listOf(image("m")),
                   icon: NativeAd.Image? = image("i")) = object : NativeAd() {
        override fun getHeadline() = headline
        override fun getBody() = "b"
        @Suppress("UNCHECKED_CAST")
        override fun getImages() = images as List<NativeAd.Image>
        override fun getIcon() = icon
        override fun getCallToAction() = "c"
    }

    @Test
    fun loadedAdIsWrappedOnlyWithEveryAsset() {
        val listener = NativeAdLoadedListener(NativeAdRequest(), nativeCallback)
        val full = ad()
        listener.onNativeAdLoaded(full)
        // Exactly one call, onAdLoaded with a wrapper.
        val wrapper = calls.single() as AdmobNativeAdapter.NativeAdWrapper
        assertSame(full, wrapper.nativeAd)
        // iconUrl and mainUrl are the Uri strings of the icon and the first image.
        assertEquals("i", wrapper.iconUrl)
        assertEquals("m", wrapper.mainUrl)

        calls.clear()
        // No headline, no images, a null first image, no icon: each ad lacks one asset.
        listOf(ad(headline = null), ad(images = emptyList()), ad(images = listOf(null)), ad(icon = null))
            .forEach { listener.onNativeAdLoaded(it) }
        // One IncorrectCreative per ad, and nothing loaded.
        assertEquals(List(4) { LoadingError.IncorrectCreative }, calls)
    }

    @Test
    fun loadFailureAndOpenAreForwarded() {
        // Built with null as its first argument; only the callback is used here.
        val listener = NativeAdListener(null, nativeCallback)
        // A null error adds one call and no message line.
        listener.onAdFailedToLoad(null)
        assertEquals(1, calls.size)
        // With an error, printError records "none/3" before the failure is passed on, making three
        // calls.
        listener.onAdFailedToLoad(LoadAdError(3, "none"))
        assertEquals("none/3", calls[1])
        assertEquals(3, calls.size)
        // An opened ad is reported as a click.
        listener.onAdOpened()
        assertEquals("clicked", calls.last())
    }

    @Test
    fun fullscreenEventsAreForwarded() {
        val listener = FullscreenContentListener(object : UnifiedFullscreenAdCallback() {
            override fun onAdShown() { calls += "shown" }
            override fun onAdShowFailed() { calls += "failed" }
            override fun onAdClicked() { calls += "clicked" }
            override fun onAdClosed() { calls += "closed" }
            override fun printError(message: String?, code: Any?) { calls += "$message/$code" }
        })
        // A null error only reports the show failure.
        listener.onAdFailedToShowFullScreenContent(null)
        // With an error, the message/code line comes before the failure.
        listener.onAdFailedToShowFullScreenContent(AdError(1, "bad"))
        listener.onAdShowedFullScreenContent()
        listener.onAdClicked()
        listener.onAdDismissedFullScreenContent()
        assertEquals(listOf("failed", "bad/1", "failed", "shown", "clicked", "closed"), calls)
    }

    @Test
    fun extraStorageModes() {
        // Mode 2 gives a storage.ValueStore, mode 3 a HashMap and mode 1 null.
        assertTrue(ExtraStorage(2).value is storage.ValueStore)
        assertTrue(ExtraStorage(3).value is HashMap<*, *>)
        assertNull(ExtraStorage(1).value)
    }
}
