/*
 * Forwards AdMob native ad events to the unified native callback. Clicks and ad openings are both
 * reported as clicks. A load failure prints the error's message and code when an error object is
 * present, then reports the error mapped through UnifiedAdmobNetwork.mapError.
 */
package com.appodeal.ads.adapters.admob.native_ad;

import com.appodeal.ads.adapters.admob.unified.UnifiedAdmobNetwork;
import com.appodeal.ads.unified.UnifiedNativeCallback;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class NativeAdListener extends AdListener {
    public final UnifiedNativeCallback callback;

    /**
     * The adapter argument is not stored; only the callback is kept.
     */
    public NativeAdListener(AdmobNativeAdapter ignored, UnifiedNativeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        callback.onAdClicked();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        super.onAdFailedToLoad(adError);
        if (adError != null) {
            callback.printError(adError.getMessage(), adError.getCode());
        }
        callback.onAdLoadFailed(UnifiedAdmobNetwork.mapError(adError));
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        callback.onAdClicked();
    }
}
