// Stand-in for the myTarget SDK's com.my.target.nativeads.NativeAd (not served): takes a result through its static accessor a and keeps nothing.
package com.my.target.nativeads;

public class NativeAd {
    public static void a(NativeAd target, com.my.target.v2_2 result, String error) {
    }
}
