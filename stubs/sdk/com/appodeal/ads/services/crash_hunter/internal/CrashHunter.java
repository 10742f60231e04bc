// Stand-in for the Appodeal SDK's crash reporter com.appodeal.ads.services.crash_hunter.internal.CrashHunter
// (not served): keeps the context and settings it is built with; no crash report is collected or sent.
package com.appodeal.ads.services.crash_hunter.internal;

import android.content.Context;

import com.appodeal.ads.ApdServiceInitParams;

public class CrashHunter {
    public final Context context;
    public final ApdServiceInitParams params;

    public CrashHunter(Context context, ApdServiceInitParams params) {
        this.context = context;
        this.params = params;
    }
}
