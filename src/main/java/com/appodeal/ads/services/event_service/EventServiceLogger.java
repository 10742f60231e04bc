/*
 * Debug logger under the EventService tag. log writes only while the static logging flag is set,
 * and EventService.setLogging sets that flag. logException writes regardless of the flag. The
 * class is also an ObjectFactory whose create returns a new Container on each call, and its
 * constructor ignores the registry.
 */
package com.appodeal.ads.services.event_service;

import android.text.TextUtils;
import android.util.Log;

import objects.Container;
import objects.FactoryRegistry;
import objects.ObjectFactory;

public class EventServiceLogger implements ObjectFactory {

    public static boolean logging;

    public EventServiceLogger(FactoryRegistry registry) {
    }

    public static void log(String method, String pattern, String message) {
        if (logging) {
            if (TextUtils.isEmpty(message)) {
                android.util.Log.d("EventService", String.format("%s [%s]", method, pattern));
            } else {
                android.util.Log.d("EventService", String.format("%s [%s]: %s", method, pattern, message));
            }
        }
    }

    public static void logException(Throwable throwable) {
        Log.d("EventService", "Exception", throwable);
    }

    @Override
    public Object create() {
        return new Container<>();
    }
}
