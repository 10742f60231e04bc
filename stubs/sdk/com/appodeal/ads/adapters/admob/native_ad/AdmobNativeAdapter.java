// Stand-in for the Appodeal AdMob adapter's com.appodeal.ads.adapters.admob.native_ad.AdmobNativeAdapter
// (not served): the adapter type the native listeners name, and its NativeAdWrapper that keeps the
// loaded ad with its icon and main image addresses.
package com.appodeal.ads.adapters.admob.native_ad;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;

public class AdmobNativeAdapter<AdRequestType extends AdRequest> {

    public static class NativeAdWrapper {
        public final NativeAd nativeAd;
        public final String iconUrl;
        public final String mainUrl;

        public NativeAdWrapper(NativeAd nativeAd, String iconUrl, String mainUrl) {
            this.nativeAd = nativeAd;
            this.iconUrl = iconUrl;
            this.mainUrl = mainUrl;
        }
    }
}
