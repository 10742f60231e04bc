// Stand-in for the Appodeal SDK's com.appodeal.ads.services.event_service.internal.EventExecutor (not
// served): runs the event service's tasks one after another on a background thread.
package com.appodeal.ads.services.event_service.internal;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class EventExecutor {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "EventExecutor");
        thread.setDaemon(true);
        return thread;
    });

    private EventExecutor() {
    }

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }
}
