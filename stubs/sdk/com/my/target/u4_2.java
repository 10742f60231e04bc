// Stand-in for the myTarget SDK's com.my.target.u4_2 (obfuscated, not served): keeps the context handed to it through its static
// accessor a.
package com.my.target;

public class u4_2 {
    public android.content.Context context;

    public static void a(u4_2 target, android.content.Context context) {
        target.context = context;
    }
}
