/*
 * Adapts AdMob's full-screen content callbacks to the unified full-screen callback. Click,
 * dismissal and showing become click, close and shown. A show failure prints the error message and
 * code when an error object is present, then reports the failure without details.
 */
package com.appodeal.ads.adapters.admob.unified;

import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullscreenContentListener extends FullScreenContentCallback {
    public final UnifiedFullscreenAdCallback callback;

    public FullscreenContentListener(UnifiedFullscreenAdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        callback.onAdClicked();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        callback.onAdClosed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        if (adError != null) {
            callback.printError(adError.getMessage(), adError.getCode());
        }
        // The failure is reported even when adError is null.
        callback.onAdShowFailed();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        callback.onAdShown();
    }
}
