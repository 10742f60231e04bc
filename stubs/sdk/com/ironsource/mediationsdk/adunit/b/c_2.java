// Stand-in for the ironSource SDK's ad unit event data provider (obfuscated c_2, not served): gives the
// extra data the tracker d_2 merges into each event.
package com.ironsource.mediationsdk.adunit.b;

import java.util.Map;

public interface c_2 {
    Map<String, Object> a(b_2 event);
}
