// Stand-in for the Bytedance SDK's bundled HTTP client (obfuscated com.bytedance.sdk.component.b.b.v_2,
// not served): built by its builder a_2, which takes three timeouts (a, b, c) and keeps none; it makes no
// requests.
package com.bytedance.sdk.component.b.b;

import java.util.concurrent.TimeUnit;

public class v_2 {
    v_2(a_2 builder) {
    }

    public static final class a_2 {
        public a_2 a(long timeout, TimeUnit unit) {
            return this;
        }

        public a_2 b(long timeout, TimeUnit unit) {
            return this;
        }

        public a_2 c(long timeout, TimeUnit unit) {
            return this;
        }

        public v_2 a() {
            return new v_2(this);
        }
    }
}
