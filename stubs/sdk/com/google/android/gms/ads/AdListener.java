// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdListener (not served): ad events, no-ops
// unless overridden.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }

    public void onAdOpened() {
    }
}
