// Stand-in for the Appodeal SDK's com.appodeal.ads.services.event_service.internal.AddEventTask (not
// served): a task that hands one event to the worker.
package com.appodeal.ads.services.event_service.internal;

public class AddEventTask implements Runnable {
    public final EventWorker worker;
    public final Event event;

    public AddEventTask(EventWorker worker, Event event) {
        this.worker = worker;
        this.event = event;
    }

    @Override
    public void run() {
        worker.add(event);
    }
}
