/*
 * Provides two composables. One keeps the screen awake while it stays in composition. The other,
 * when enabled, inflates a native ad layout and fills it from the first ad Appodeal returns. In
 * that second composable, the update step binds each asset to its child view, hides views whose
 * asset is absent, and registers the filled view with the ad before making it visible.
 * KeepScreenOn pairs its setter with KeepScreenOnDisposable, which clears the flag on disposal.
 */
package app.cropper.overlay

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.viewinterop.AndroidView
import com.appodeal.ads.Appodeal
import com.appodeal.ads.NativeAdView
import com.appodeal.ads.NativeIconView
import com.appodeal.ads.NativeMediaView
import com.bonnjalal.pdfcropper.R

@Composable
fun KeepScreenOn() {
    val view = LocalView.current
    // The Unit key runs the effect once on entry and disposes it only when the composable leaves
    // composition.
    DisposableEffect(Unit) {
        view.keepScreenOn = true
        KeepScreenOnDisposable(view)
    }
}

@Composable
fun NativeAdBanner(activity: Activity, modifier: Modifier, showAd: Boolean = false) {
    // When showAd is false, no ad view is created or updated.
    if (showAd) {
        AndroidView(
            factory = { context ->
                View.inflate(context, R.layout.native_ad_appodeal, null) as NativeAdView
            }, modifier = modifier, update = { appodealNativeAdView ->
                appodealNativeAdView.run {

                    // Runs in the update step. With no ad available, it returns early and leaves
                    // the inflated layout unfilled and unregistered.
                    val appodealNativeAd = Appodeal.getNativeAds(1)
                    if (appodealNativeAd.isEmpty()) return@run

                    // Only the first ad in the list is used. Below, this@with names that ad,
                    // because the local RatingBar called rating would otherwise shadow the ad's
                    // rating.
                    with(appodealNativeAd[0]) {
                        appodealNativeAdView.apply {
                            // Main assets
                            val titleView = this.findViewById<TextView>(R.id.tv_title)
                            titleView.text = title
                            setTitleView(titleView)
                            val descriptionView =
                                this.findViewById<TextView>(R.id.tv_description).apply {
                                    text = description
                                }
                            setDescriptionView(descriptionView)
                            // Rating may be 0, in this case the RatingBar is hidden
                            val rating = this.findViewById<RatingBar>(R.id.rb_rating)
                            // The rating is truncated, so any value below 1, such as 0.8, also
                            // hides the bar. INVISIBLE keeps the bar's space in the layout.
                            if (this@with.rating.toInt() == 0) {
                                rating.visibility = View.INVISIBLE
                            } else {
                                rating.visibility = View.VISIBLE
                                rating.rating = this@with.rating
                                rating.stepSize = 0.1f
                            }
                            setRatingView(rating)
                            val callToActionView = this.findViewById<Button>(R.id.b_cta).apply {
                                text = callToAction
                            }
                            setCallToActionView(callToActionView)

                            // Extra assets
                            // NOTE: providerView may be null
                            val providerView = getProviderView(activity)
                            if (providerView != null) {
                                // NOTE: providerView may already be attached to a parent; detach it first
                                if (providerView.parent != null && providerView.parent is ViewGroup) {
                                    (providerView.parent as ViewGroup).removeView(providerView)
                                }
                                val providerViewContainer =
                                    this.findViewById<FrameLayout>(R.id.provider_view)
                                // Clearing the container first keeps repeated updates from
                                // stacking provider views.
                                providerViewContainer.removeAllViews()
                                providerViewContainer.addView(
                                    providerView, ViewGroup.LayoutParams(
                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT
                                    )
                                )
                            }
                            setProviderView(providerView)
                            val ageRestrictionsView =
                                this.findViewById<TextView>(R.id.tv_age_restriction)
                            // The label shows only when the ad supplies age restrictions. GONE
                            // removes its space otherwise.
                            if (ageRestrictions != null) {
                                ageRestrictionsView.text = ageRestrictions
                                ageRestrictionsView.visibility = View.VISIBLE
                            } else {
                                ageRestrictionsView.visibility = View.GONE
                            }

                            // Optional assets
                            val iconView =
                                this.findViewById<NativeIconView>(com.unity3d.ads.R.id.icon)
                            setNativeIconView(iconView)
                            val appodealMediaView =
                                this.findViewById<NativeMediaView>(R.id.appodeal_media_view_content)
                            // The media view is handed to the ad view only for video ads.
                            // Otherwise it is hidden and left unset.
                            if (containsVideo()) {
                                setNativeMediaView(appodealMediaView)
                            } else {
                                appodealMediaView.visibility = View.GONE
                            }
                            // Registration follows binding of every asset view. The ad view is
                            // made visible only after this, so an early return leaves its
                            // visibility as the layout defines.
                            registerView(this@with)
                            visibility = View.VISIBLE
                        }
                    }
                }
            }
        )
    }
}
