// Stand-in for the Bytedance SDK's bundled HTTP client (obfuscated com.bytedance.sdk.component.b.b.v_2,
// not served): holds the three timeouts its builder a_2 is given (a, b, c in that order); it makes no
// requests.
package com.bytedance.sdk.component.b.b;

import java.util.concurrent.TimeUnit;

public class v_2 {
    public final long timeoutAMillis;
    public final long timeoutBMillis;
    public final long timeoutCMillis;

    v_2(a_2 builder) {
        this.timeoutAMillis = builder.timeoutAMillis;
        this.timeoutBMillis = builder.timeoutBMillis;
        this.timeoutCMillis = builder.timeoutCMillis;
    }

    public static final class a_2 {
        long timeoutAMillis;
        long timeoutBMillis;
        long timeoutCMillis;

        public a_2 a(long timeout, TimeUnit unit) {
            timeoutAMillis = unit.toMillis(timeout);
            return this;
        }

        public a_2 b(long timeout, TimeUnit unit) {
            timeoutBMillis = unit.toMillis(timeout);
            return this;
        }

        public a_2 c(long timeout, TimeUnit unit) {
            timeoutCMillis = unit.toMillis(timeout);
            return this;
        }

        public v_2 a() {
            return new v_2(this);
        }
    }
}
