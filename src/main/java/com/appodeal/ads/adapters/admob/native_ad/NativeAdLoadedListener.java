/*
 * Checks each loaded AdMob native ad for the fields a creative needs. An ad that lacks any of them
 * is rejected as an incorrect creative. Otherwise the ad is wrapped in
 * AdmobNativeAdapter.NativeAdWrapper, together with the URIs of its first image and its icon as
 * strings, and reported as loaded.
 */
package com.appodeal.ads.adapters.admob.native_ad;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.unified.UnifiedNativeCallback;
import com.google.android.gms.ads.nativead.NativeAd;

public class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final AdmobNativeAdapter adapter;
    public final UnifiedNativeCallback callback;

    public NativeAdLoadedListener(AdmobNativeAdapter adapter, UnifiedNativeCallback unifiedNativeCallback) {
        this.adapter = adapter;
        this.callback = unifiedNativeCallback;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // A usable creative needs headline, body, main image, icon and call to action
        boolean isValid = nativeAd.getHeadline() != null
                && nativeAd.getBody() != null
                && nativeAd.getImages() != null
                && nativeAd.getImages().size() > 0
                && nativeAd.getImages().get(0) != null
                && nativeAd.getIcon() != null
                && nativeAd.getCallToAction() != null;
        // A failed check ends the load here, so onAdLoaded is never called for an incomplete
        // creative.
        if (!isValid) {
            callback.onAdLoadFailed(LoadingError.IncorrectCreative);
            return;
        }
        // The check above ensures the first image and the icon are non-null here, so only their
        // URIs are read; any further images are ignored.
        String mainUrl = nativeAd.getImages().get(0).getUri().toString();
        String iconUrl = nativeAd.getIcon().getUri().toString();
        AdmobNativeAdapter.NativeAdWrapper unifiedNativeAd = new AdmobNativeAdapter.NativeAdWrapper(nativeAd, iconUrl, mainUrl);
        callback.onAdLoaded(unifiedNativeAd);
    }
}
