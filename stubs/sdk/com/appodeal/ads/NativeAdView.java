// Stand-in for the Appodeal SDK's native ad container com.appodeal.ads.NativeAdView (not served): a plain
// FrameLayout (layout native_ad_appodeal inflates it) that keeps the asset views it is given.
package com.appodeal.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    private View titleView, descriptionView, ratingView, callToActionView, providerView;
    private NativeIconView nativeIconView;
    private NativeMediaView nativeMediaView;
    private NativeAd nativeAd;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitleView(View view) { titleView = view; }

    public void setDescriptionView(View view) { descriptionView = view; }

    public void setRatingView(View view) { ratingView = view; }

    public void setCallToActionView(View view) { callToActionView = view; }

    public void setProviderView(View view) { providerView = view; }

    public void setNativeIconView(NativeIconView view) { nativeIconView = view; }

    public void setNativeMediaView(NativeMediaView view) { nativeMediaView = view; }

    public void registerView(NativeAd ad) { nativeAd = ad; }
}
