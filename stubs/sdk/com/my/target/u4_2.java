// Stand-in for the myTarget SDK's com.my.target.u4_2 (obfuscated, not served): takes a context through its static
// accessor a and keeps nothing.
package com.my.target;

public class u4_2 {
    public static void a(u4_2 target, android.content.Context context) {
    }
}
