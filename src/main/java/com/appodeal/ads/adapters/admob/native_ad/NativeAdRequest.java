/*
 * Binds AdmobNativeAdapter to the plain AdMob AdRequest type and adds no members.
 */
package com.appodeal.ads.adapters.admob.native_ad;

import com.google.android.gms.ads.AdRequest;

public class NativeAdRequest extends AdmobNativeAdapter<AdRequest> {
}
