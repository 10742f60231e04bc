// Stand-in for the myTarget SDK's com.my.target.o4 (obfuscated, not served): a callback target; k() does nothing here.
package com.my.target;

public class o4 {
    public void k() {
    }
}
