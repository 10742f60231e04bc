// Stand-in for the myTarget SDK's com.my.target.u6_2 (obfuscated, not served): a callback target; a() does nothing here.
package com.my.target;

public class u6_2 {
    public void a() {
    }
}
