// Stand-in for the Appodeal SDK's crash reporter com.appodeal.ads.services.crash_hunter.internal.CrashHunter
// (not served): built with a context and settings; no crash report is collected or sent.
package com.appodeal.ads.services.crash_hunter.internal;

import android.content.Context;

import com.appodeal.ads.ApdServiceInitParams;

public class CrashHunter {
    public CrashHunter(Context context, ApdServiceInitParams params) {
    }
}
