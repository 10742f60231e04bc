// Stand-in for the Appodeal SDK's com.appodeal.ads.unified.UnifiedNativeCallback (not served): the
// callbacks the AdMob native adapter reports to; nothing is done with them here.
package com.appodeal.ads.unified;

import com.appodeal.ads.LoadingError;

public abstract class UnifiedNativeCallback {
    public void onAdLoaded(Object unifiedNativeAd) {
    }

    public void onAdLoadFailed(LoadingError error) {
    }

    public void onAdClicked() {
    }

    public void printError(String message, Object code) {
    }
}
