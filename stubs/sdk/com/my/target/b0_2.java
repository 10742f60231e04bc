// Stand-in for the myTarget SDK's com.my.target.b0_2 (obfuscated, not served): only the callback interface b0_2.b_2 that the
// app/callbacks routers implement.
package com.my.target;

public final class b0_2 {
    private b0_2() {
    }

    public interface b_2 {

    }
}
