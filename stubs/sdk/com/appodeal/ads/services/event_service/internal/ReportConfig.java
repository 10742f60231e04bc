// Stand-in for the Appodeal SDK's com.appodeal.ads.services.event_service.internal.ReportConfig (not
// served): built with the settings the reports would be built from; it keeps none of them.
package com.appodeal.ads.services.event_service.internal;

import com.appodeal.ads.ApdServiceInitParams;

public class ReportConfig {
    public ReportConfig(ApdServiceInitParams params) {
    }
}
