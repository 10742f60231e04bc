// Stand-in for the Appodeal SDK's native ad container com.appodeal.ads.NativeAdView (not served): a plain
// FrameLayout (layout native_ad_appodeal inflates it) that ignores the asset views it is given.
package com.appodeal.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitleView(View view) { }

    public void setDescriptionView(View view) { }

    public void setRatingView(View view) { }

    public void setCallToActionView(View view) { }

    public void setProviderView(View view) { }

    public void setNativeIconView(NativeIconView view) { }

    public void setNativeMediaView(NativeMediaView view) { }

    /**
     * This binds nothing here. In the Appodeal SDK it registers the ad with this view so its
     * impressions and clicks are tracked.
     */
    public void registerView(NativeAd ad) { }
}
