// Stand-in for the ironSource SDK's com.ironsource.mediationsdk.IronSource (not served): only its ad unit
// enum.
package com.ironsource.mediationsdk;

public final class IronSource {
    private IronSource() {
    }

    public enum AD_UNIT {
        REWARDED_VIDEO,
        INTERSTITIAL,
        OFFERWALL
    }
}
