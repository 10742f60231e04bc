// Stand-in for the myTarget SDK's com.my.target.f_2 (obfuscated, not served): only the callback interface f_2.c_2 that the
// app/callbacks routers implement.
package com.my.target;

public final class f_2 {
    private f_2() {
    }

    public interface c_2 {

    }
}
