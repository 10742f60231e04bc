// Stand-in for the myTarget SDK's com.my.target.ads.BaseInterstitialAd (not served): ignores the load result
// handed to handleResult; no interstitial is shown.
package com.my.target.ads;

import com.my.target.t2_2;

public class BaseInterstitialAd {
    public void handleResult(t2_2 result, String error) {
    }
}
