// Stand-in for the ironSource SDK's event sink for rewarded video and offerwall events (obfuscated
// com.ironsource.mediationsdk.a.h_2, not served): one shared instance that keeps what it gets.
package com.ironsource.mediationsdk.a;

public final class h_2 extends b_2 {
    private static final h_2 INSTANCE = new h_2();

    public static h_2 e() {
        return INSTANCE;
    }
}
