// Stand-in for the myTarget SDK's com.my.target.instreamads.InstreamAd (not served): takes a result through its static accessor a and keeps nothing.
package com.my.target.instreamads;

public class InstreamAd {
    public static void a(InstreamAd target, com.my.target.r2_2 result, String error) {
    }
}
