/*
 * Registers the crash_hunter service with the ad SDK. Initialization builds a CrashHunter from the
 * context and init params, then reports completion. setLogging toggles CrashHunterLog's static
 * flag.
 */
package com.appodeal.ads.services.crash_hunter;

import android.content.Context;

import com.appodeal.ads.ApdService;
import com.appodeal.ads.ApdServiceInitParams;
import com.appodeal.ads.ApdServiceInitializationListener;
import com.appodeal.ads.services.crash_hunter.internal.CrashHunter;

public class CrashHunterService extends ApdService {

    public CrashHunterService() {
        super("crash_hunter", "2.11.1.4", "1.1.0");
    }

    @Override
    public void onInitialize(Context context, ApdServiceInitParams params, ApdServiceInitializationListener initializationListener)
            throws Throwable {
        // The instance is not kept. If its constructor throws, onInitialize exits before
        // completion is reported.
        new CrashHunter(context, params);
        initializationListener.onInitializationFinished();
    }

    @Override
    public void setLogging(boolean enabled) {
        CrashHunterLog.logging = enabled;
    }

}
