// Stand-in for the ironSource SDK's event sink base (obfuscated com.ironsource.mediationsdk.a.b_2, not
// served): keeps the events it is given; nothing is sent to a server.
package com.ironsource.mediationsdk.a;

import java.util.ArrayList;
import java.util.List;

public abstract class b_2 {
    public final List<c_2> events = new ArrayList<>();

    public synchronized void b(c_2 event) {
        events.add(event);
    }
}
