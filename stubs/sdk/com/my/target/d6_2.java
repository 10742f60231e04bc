// Stand-in for the myTarget SDK's com.my.target.d6_2 (obfuscated, not served): only the callback interface d6_2.a_2 that the
// app/callbacks routers implement.
package com.my.target;

public final class d6_2 {
    private d6_2() {
    }

    public interface a_2 {
        void a(android.content.Context context);
    }
}
