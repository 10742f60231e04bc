// Stand-in for the Appodeal SDK's com.appodeal.ads.services.event_service.internal.ReportConfig (not
// served): keeps the settings the reports would be built from.
package com.appodeal.ads.services.event_service.internal;

import com.appodeal.ads.ApdServiceInitParams;

public class ReportConfig {
    public final ApdServiceInitParams params;

    public ReportConfig(ApdServiceInitParams params) {
        this.params = params;
    }
}
