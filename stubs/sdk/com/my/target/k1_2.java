// Stand-in for the myTarget SDK's com.my.target.k1_2 (obfuscated, not served): takes a result through its static accessor a and keeps nothing.
package com.my.target;

public class k1_2 {
    public static void a(k1_2 target, x2_2 result, String error) {
    }
}
