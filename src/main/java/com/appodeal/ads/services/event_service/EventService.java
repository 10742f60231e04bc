/*
 * Collects SDK log events that pass a configured level and hands them to an EventWorker for
 * storage and reporting. onInitialize reads the level and report settings from the init JSON, then
 * builds and starts the worker. Each events handler captures the worker and level when it is
 * created, so a handler made before initialization, or after null JSON, drops every event. On
 * pause the app-state listener flushes the worker and cancels its scheduled task; on resume it
 * flushes and starts it again.
 */
package com.appodeal.ads.services.event_service;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.appodeal.ads.ApdService;
import com.appodeal.ads.ApdServiceEventsHandler;
import com.appodeal.ads.ApdServiceInitParams;
import com.appodeal.ads.ApdServiceInitializationListener;
import com.appodeal.ads.services.event_service.internal.AddEventTask;
import com.appodeal.ads.services.event_service.internal.Event;
import com.appodeal.ads.services.event_service.internal.EventExecutor;
import com.appodeal.ads.services.event_service.internal.EventStorage;
import com.appodeal.ads.services.event_service.internal.EventWorker;
import com.appodeal.ads.services.event_service.internal.ReportConfig;
import com.appodeal.ads.unified.UnifiedAppStateChangeListener;
import com.appodeal.ads.utils.Log;
import com.appodeal.ads.utils.app.AppState;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Future;

import org.json.JSONObject;

public class EventService extends ApdService {

    /**
     * Stays none until onInitialize parses event_log_level.
     */
    public Log.LogLevel logLevel = Log.LogLevel.none;
    /**
     * Stays null unless onInitialize receives non-null JSON params.
     */
    public EventWorker eventWorker;

    public EventService() {
        super("event_service", "2.11.1.1", "1.0.1");
    }

    @Override
    public ApdServiceEventsHandler createEventsHandler(Context context) {
        // Both values are read once here, so later changes to the fields do not reach this
        // handler.
        return new EventsHandler(eventWorker, logLevel != null ? logLevel : Log.LogLevel.none);
    }

    @Override
    public UnifiedAppStateChangeListener getAppStateChangeListener() {
        return new UnifiedAppStateChangeListener() {
            @Override
            public void onAppStateChanged(Activity activity, AppState appState, boolean config_changing) {
                // Pauses and resumes caused by configuration changes are ignored, so a rotation
                // neither flushes nor restarts the worker.
                if (config_changing) {
                    return;
                }
                switch (appState) {
                    case Paused:
                        if (eventWorker != null) {
                            eventWorker.flush();
                            EventServiceLogger.log("EventWorker", "pause", null);
                            // cancel(false) does not interrupt a run already in progress; clearing
                            // the field drops the reference to the cancelled task.
                            Future<?> task = eventWorker.scheduledTask;
                            if (task != null) {
                                task.cancel(false);
                                eventWorker.scheduledTask = null;
                            }
                        }
                        break;
                    case Resumed:
                        if (eventWorker != null) {
                            eventWorker.flush();
                            eventWorker.start();
                        }
                        break;
                }
            }
        };
    }

    @Override
    public void onInitialize(final Context context, ApdServiceInitParams initParams, ApdServiceInitializationListener initializationListener)
            throws Throwable {
        Context applicationContext = context.getApplicationContext();
        JSONObject params = initParams.getJsonData();
        if (params != null) {
            String logLevel = params.optString("event_log_level");
            // A missing or unrecognised name leaves the level at none, because names must match a
            // constant exactly, including case.
            Log.LogLevel parsedLevel = Log.LogLevel.none;
            for (Log.LogLevel level : Log.LogLevel.values()) {
                if (TextUtils.equals(level.name(), logLevel)) {
                    parsedLevel = level;
                    break;
                }
            }
            this.logLevel = parsedLevel;

            // A missing key yields an empty URL or 0, and these values pass to the worker
            // unchanged.
            String reportUrl = params.optString("event_report_url");
            long reportSize = params.optLong("event_report_size");
            long reportInterval = params.optLong("event_report_interval");

            // The worker gets its storage, config and report settings before start is called.
            EventStorage eventsLogStorage = new EventStorage(applicationContext, "events");
            ReportConfig iReportConfig = new ReportConfig(initParams);
            eventWorker = new EventWorker(applicationContext);
            eventWorker.storage = eventsLogStorage;
            eventWorker.reportConfig = iReportConfig;
            eventWorker.reportUrl = reportUrl;
            eventWorker.reportSize = reportSize;
            eventWorker.reportInterval = reportInterval;
            eventWorker.start();
        } else {
            EventServiceLogger.log("EventService", "onInitialize", "settings params is null!");
        }
        // Completion is reported even when params are null, which leaves eventWorker null.
        initializationListener.onInitializationFinished();
    }

    @Override
    public void setLogging(boolean enabled) {
        EventServiceLogger.logging = enabled;
    }

    public static final class EventsHandler implements ApdServiceEventsHandler {

        public final EventWorker worker;
        public final Log.LogLevel level;
        public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());

        public EventsHandler(EventWorker worker, Log.LogLevel level) {
            this.worker = worker;
            this.level = level;
        }


        @Override
        public void logEvent(String message, Log.LogLevel logLevel, Map<String, Object> extras) {
            // An event passes when its level value does not exceed the handler's; for a handler at
            // value 3, events of value 3 pass and value 4 is dropped.
            if (level.getValue() >= logLevel.getValue()) {
                if (worker != null) {
                    Event event = new Event();
                    event.payload.put("message", message);
                    event.payload.put("timestamp", dateFormat.format(new Date()));

                    // Extras are merged only when non-empty, so putExtras never receives null.
                    if (extras != null && extras.size() > 0) {
                        event.putExtras(extras);
                    }

                    EventServiceLogger.log("EventWorker", "add", null);
                    // The event is handed to EventExecutor inside an AddEventTask and is not added
                    // to the worker directly.
                    EventExecutor.execute(new AddEventTask(worker, event));
                }
            }
        }
    }
}
