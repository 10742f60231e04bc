// Stand-in for the myTarget SDK's com.my.target.t4_2 (obfuscated, not served): a callback target and its interface b_2;
// c() does nothing here.
package com.my.target;

public class t4_2 {
    public void c() {
    }

    public interface b_2 {
        void c();
    }
}
