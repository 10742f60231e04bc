// Stand-in for the Appodeal SDK's entry point com.appodeal.ads.Appodeal (not served): no ad network is
// reached, so no ad is ever available and nothing is shown.
package com.appodeal.ads;

import android.app.Activity;

import java.util.Collections;
import java.util.List;

public final class Appodeal {
    public static final int INTERSTITIAL = 3;
    public static final int BANNER_BOTTOM = 8;

    private Appodeal() {
    }

    /** No ad is loaded, so nothing is shown: returns false. */
    public static boolean show(Activity activity, int adTypes) {
        return false;
    }

    /** Nothing was shown, so there is nothing to remove. */
    public static void destroy(int adTypes) {
    }

    /** No native ad is available: an empty list. */
    public static List<NativeAd> getNativeAds(int count) {
        return Collections.emptyList();
    }

    /**
     * This does nothing here. In Appodeal it mutes video ads while the call volume is muted.
     */
    public static void muteVideosIfCallsMuted(boolean mute) {
    }
}
