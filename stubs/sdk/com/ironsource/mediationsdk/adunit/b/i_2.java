// Stand-in for one of the ironSource SDK's ad unit event reporters (obfuscated i_2, not served); the
// tracker d_2 builds it, nothing calls it.
package com.ironsource.mediationsdk.adunit.b;

import reporting.EventReporter;

public final class i_2 extends EventReporter {
    public i_2(d_2 adUnitEventTracker) {
        super(adUnitEventTracker);
    }
}
