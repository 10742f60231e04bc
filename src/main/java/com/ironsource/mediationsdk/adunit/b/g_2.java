/*
 * Reports the start of initialization with no data and its end with the elapsed duration.
 */
package com.ironsource.mediationsdk.adunit.b;

import java.util.HashMap;

import reporting.EventReporter;

public final class g_2 extends EventReporter {

    public g_2(d_2 adUnitEventTracker) {
        super(adUnitEventTracker);
    }

    public final void a() {
        sendEvent(b_2.INIT_STARTED);
    }

    public final void a(long duration) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("duration", duration);
        sendEventWithData(b_2.INIT_ENDED, data);
    }
}
