// Stand-in for the Appodeal SDK's com.appodeal.ads.utils.Log (not served): only its LogLevel enum, ordered
// by verbosity.
package com.appodeal.ads.utils;

public final class Log {
    private Log() {
    }

    public enum LogLevel {
        none(0),
        debug(1),
        verbose(2);

        private final int value;

        LogLevel(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
