// Stand-in for the Appodeal SDK's com.appodeal.ads.services.event_service.internal.EventStorage (not
// served): keeps the flushed events in memory; nothing is written to disk.
package com.appodeal.ads.services.event_service.internal;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class EventStorage {
    public final List<Event> events = new ArrayList<>();

    public EventStorage(Context context, String name) {
    }
}
