// Stand-in for the myTarget SDK's com.my.target.nativeads.NativeBannerAd (not served): takes a result through its static accessor a and keeps nothing.
package com.my.target.nativeads;

public class NativeBannerAd {
    public static void a(NativeBannerAd target, com.my.target.v2_2 result, String error) {
    }
}
