// Stand-in for the Appodeal SDK's com.appodeal.ads.NativeIconView (not served): a plain FrameLayout that layout
// native_ad_appodeal inflates; the stand-in has no ad asset to draw in it.
package com.appodeal.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeIconView extends FrameLayout {
    public NativeIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
