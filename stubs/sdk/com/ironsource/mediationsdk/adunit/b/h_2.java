// Stand-in for one of the ironSource SDK's ad unit event reporters (obfuscated h_2, not served); the
// tracker d_2 builds it, nothing calls it.
package com.ironsource.mediationsdk.adunit.b;

import reporting.EventReporter;

public final class h_2 extends EventReporter {
    public h_2(d_2 adUnitEventTracker) {
        super(adUnitEventTracker);
    }
}
