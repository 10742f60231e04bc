// Stand-in for the Appodeal SDK's com.appodeal.ads.services.event_service.internal.Event (not served):
// one logged event, its fields kept in a map.
package com.appodeal.ads.services.event_service.internal;

import java.util.LinkedHashMap;
import java.util.Map;

public class Event {
    public final Map<String, Object> payload = new LinkedHashMap<>();

    public void putExtras(Map<String, Object> extras) {
        payload.putAll(extras);
    }
}
