// Stand-in for the myTarget SDK's com.my.target.j7_2 (obfuscated, not served): a callback target; a() does nothing here.
package com.my.target;

public class j7_2 {
    public void a() {
    }
}
