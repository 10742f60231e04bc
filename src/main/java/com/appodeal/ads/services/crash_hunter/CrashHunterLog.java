/*
 * Verbose logger under the CrashHunter tag. log writes only while the static logging flag is set,
 * and CrashHunterService sets that flag. logException writes regardless of the flag.
 */
package com.appodeal.ads.services.crash_hunter;

import android.text.TextUtils;
import android.util.Log;

public final class CrashHunterLog {

    public static boolean logging;

    public static void log(String method, String pattern, String message) {
        if (logging) {
            // A null or empty message drops the colon and message suffix.
            if (TextUtils.isEmpty(message)) {
                Log.v("CrashHunter", String.format("%s [%s]", method, pattern));
            } else {
                Log.v("CrashHunter", String.format("%s [%s]: %s", method, pattern, message));
            }
        }
    }

    public static void logException(Throwable throwable) {
        Log.v("CrashHunter", "Exception", throwable);
    }

}
