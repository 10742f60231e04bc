// Stand-in for the myTarget SDK's com.my.target.l4_2 (obfuscated, not served): takes a view through its static
// accessor a and keeps nothing.
package com.my.target;

public class l4_2 {
    public static void a(l4_2 target, android.view.View view) {
    }
}
