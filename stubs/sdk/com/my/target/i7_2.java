// Stand-in for the myTarget SDK's com.my.target.i7_2 (obfuscated, not served): only the callback interface i7_2.a_2 that the
// app/callbacks routers implement.
package com.my.target;

public final class i7_2 {
    private i7_2() {
    }

    public interface a_2 {
        void a();
    }
}
