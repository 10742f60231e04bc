// Stand-in for the myTarget SDK's com.my.target.nativeads.NativeAd (not served): keeps the result handed to it through its static accessor a.
package com.my.target.nativeads;

public class NativeAd {
    public com.my.target.v2_2 result;
    public String error;

    public static void a(NativeAd target, com.my.target.v2_2 result, String error) {
        target.result = result;
        target.error = error;
    }
}
