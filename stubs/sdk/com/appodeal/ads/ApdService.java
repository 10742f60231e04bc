// Stand-in for the Appodeal SDK's service base com.appodeal.ads.ApdService (not served): built with the
// service's name and versions; the hooks the services override do nothing by default.
package com.appodeal.ads;

import android.content.Context;

import com.appodeal.ads.unified.UnifiedAppStateChangeListener;

public abstract class ApdService {
    protected ApdService(String name, String sdkVersion, String version) {
    }

    public abstract void onInitialize(Context context, ApdServiceInitParams params,
                                      ApdServiceInitializationListener listener) throws Throwable;

    public abstract void setLogging(boolean enabled);

    public ApdServiceEventsHandler createEventsHandler(Context context) {
        return null;
    }

    public UnifiedAppStateChangeListener getAppStateChangeListener() {
        return null;
    }
}
