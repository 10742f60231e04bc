// Stand-in for an AdColony SDK helper (obfuscated com.adcolony.sdk.h1_2, not served): a one-entry map.
package com.adcolony.sdk;

import java.util.HashMap;

public final class h1_2 {
    private h1_2() {
    }

    public static HashMap<String, Object> a(String key, Object value) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
