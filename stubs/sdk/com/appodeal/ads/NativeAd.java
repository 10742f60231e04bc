// Stand-in for the Appodeal SDK's native ad com.appodeal.ads.NativeAd (not served): the members that
// app/cropper/overlay/NativeAd.kt reads. The stand-in never hands one out (Appodeal.getNativeAds is empty).
package com.appodeal.ads;

import android.content.Context;
import android.view.View;

public interface NativeAd {
    String getTitle();

    String getDescription();

    float getRating();

    String getCallToAction();

    String getAgeRestrictions();

    View getProviderView(Context context);

    boolean containsVideo();
}
