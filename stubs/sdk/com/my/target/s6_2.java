// Stand-in for the myTarget SDK's com.my.target.s6_2 (obfuscated, not served): only the callback interface s6_2.a_2 that the
// app/callbacks routers implement.
package com.my.target;

public final class s6_2 {
    private s6_2() {
    }

    public interface a_2 {
        void a();
    }
}
