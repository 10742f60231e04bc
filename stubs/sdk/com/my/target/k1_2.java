// Stand-in for the myTarget SDK's com.my.target.k1_2 (obfuscated, not served): keeps the result handed to it through its static accessor a.
package com.my.target;

public class k1_2 {
    public x2_2 result;
    public String error;

    public static void a(k1_2 target, x2_2 result, String error) {
        target.result = result;
        target.error = error;
    }
}
