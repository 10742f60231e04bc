// Stand-in for the ironSource SDK's event record (obfuscated com.ironsource.mediationsdk.a.c_2, not
// served): an event id, a duration and its data.
package com.ironsource.mediationsdk.a;

import org.json.JSONObject;

public class c_2 {
    public final int id;
    public final long duration;
    public final JSONObject data;

    public c_2(int id, long duration, JSONObject data) {
        this.id = id;
        this.duration = duration;
        this.data = data;
    }
}
