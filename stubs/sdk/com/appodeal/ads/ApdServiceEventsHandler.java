// Stand-in for the Appodeal SDK's com.appodeal.ads.ApdServiceEventsHandler (not served).
package com.appodeal.ads;

import com.appodeal.ads.utils.Log;

import java.util.Map;

public interface ApdServiceEventsHandler {
    void logEvent(String message, Log.LogLevel logLevel, Map<String, Object> extras);
}
