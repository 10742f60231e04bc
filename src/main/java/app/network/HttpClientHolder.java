/*
 * Holds process-wide static fields. getHttpClient builds one shared v_2 instance the first time it
 * finds the field null, then returns that same instance on every later call.
 */
package app.network;

import android.content.Context;
import android.os.Handler;

import com.bytedance.sdk.component.b.b.v_2;

import java.util.concurrent.TimeUnit;

public class HttpClientHolder {
    public static v_2 httpClient;
    public static String appKey;
    public static volatile Handler mainHandler;
    public static boolean initialized;
    public static Context appContext;

    public static v_2 getHttpClient() {
        if (httpClient == null) {
            v_2.a_2 builder = new v_2.a_2();
            TimeUnit unit = TimeUnit.MILLISECONDS;
            // Each of the three builder steps receives 10000 with TimeUnit.MILLISECONDS, which is
            // 10 seconds.
            httpClient = builder.a(10000L, unit)
                    .b(10000L, unit)
                    .c(10000L, unit)
                    .a();
        }
        return httpClient;
    }
}
