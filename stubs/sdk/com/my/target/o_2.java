// Stand-in for the myTarget SDK's com.my.target.o_2 (obfuscated, not served): only the callback interface o_2.c_2 that the
// app/callbacks routers implement.
package com.my.target;

public final class o_2 {
    private o_2() {
    }

    public interface c_2 {

    }
}
