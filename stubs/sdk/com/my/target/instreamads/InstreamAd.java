// Stand-in for the myTarget SDK's com.my.target.instreamads.InstreamAd (not served): keeps the result handed to it through its static accessor a.
package com.my.target.instreamads;

public class InstreamAd {
    public com.my.target.r2_2 result;
    public String error;

    public static void a(InstreamAd target, com.my.target.r2_2 result, String error) {
        target.result = result;
        target.error = error;
    }
}
