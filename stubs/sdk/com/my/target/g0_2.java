// Stand-in for the myTarget SDK's com.my.target.g0_2 (obfuscated, not served): only the callback interface g0_2.b_2 that the
// app/callbacks routers implement.
package com.my.target;

public final class g0_2 {
    private g0_2() {
    }

    public interface b_2 {
        void d();
    }
}
