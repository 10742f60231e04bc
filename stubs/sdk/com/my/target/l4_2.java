// Stand-in for the myTarget SDK's com.my.target.l4_2 (obfuscated, not served): keeps the view handed to it through its static
// accessor a.
package com.my.target;

public class l4_2 {
    public android.view.View view;

    public static void a(l4_2 target, android.view.View view) {
        target.view = view;
    }
}
