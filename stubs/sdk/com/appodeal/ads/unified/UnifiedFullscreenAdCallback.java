// Stand-in for the Appodeal SDK's com.appodeal.ads.unified.UnifiedFullscreenAdCallback (not served): the
// callbacks the AdMob fullscreen listener reports to; nothing is done with them here.
package com.appodeal.ads.unified;

public abstract class UnifiedFullscreenAdCallback {
    public void onAdShown() {
    }

    public void onAdShowFailed() {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void printError(String message, Object code) {
    }
}
