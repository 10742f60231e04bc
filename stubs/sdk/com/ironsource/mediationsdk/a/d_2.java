// Stand-in for the ironSource SDK's event sink for other ad units' events (obfuscated
// com.ironsource.mediationsdk.a.d_2, not served): one shared instance that keeps what it gets.
package com.ironsource.mediationsdk.a;

public final class d_2 extends b_2 {
    private static final d_2 INSTANCE = new d_2();

    public static d_2 e() {
        return INSTANCE;
    }
}
