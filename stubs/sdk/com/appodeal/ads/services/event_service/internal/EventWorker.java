// Stand-in for the Appodeal SDK's com.appodeal.ads.services.event_service.internal.EventWorker (not
// served): keeps the added events; flush() moves them into the storage and start() schedules the next
// flush after reportInterval seconds. No report server is contacted.
package com.appodeal.ads.services.event_service.internal;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class EventWorker {
    private static final ScheduledExecutorService SCHEDULER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "EventWorker");
        thread.setDaemon(true);
        return thread;
    });

    public final List<Event> events = new ArrayList<>();
    public EventStorage storage;
    public ReportConfig reportConfig;
    public String reportUrl;
    public long reportSize;
    public long reportInterval;
    public Future<?> scheduledTask;

    public EventWorker(Context context) {
    }

    public synchronized void add(Event event) {
        events.add(event);
    }

    public synchronized void flush() {
        if (storage != null) {
            storage.events.addAll(events);
            events.clear();
        }
    }

    public void start() {
        scheduledTask = SCHEDULER.schedule(this::flush, reportInterval, TimeUnit.SECONDS);
    }
}
