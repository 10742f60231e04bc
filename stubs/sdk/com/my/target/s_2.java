// Stand-in for the myTarget SDK's com.my.target.s_2 (obfuscated, not served): only the callback interface s_2.b_2 that the
// app/callbacks routers implement.
package com.my.target;

public final class s_2 {
    private s_2() {
    }

    public interface b_2 {
        void a(q2_2 result, String error);
    }
}
