// Stand-in for the ironSource SDK's reporter base (obfuscated, not served) that the ad unit reporters
// extend: it hands each event to the ad unit's event tracker d_2, with no duration of its own.
package reporting;

import com.ironsource.mediationsdk.adunit.b.b_2;
import com.ironsource.mediationsdk.adunit.b.d_2;

import java.util.Map;

public class EventReporter {
    public final d_2 tracker;

    public EventReporter(d_2 tracker) {
        this.tracker = tracker;
    }

    public final void sendEvent(b_2 event) {
        tracker.b(event, null, 0L);
    }

    public final void sendEventWithData(b_2 event, Map<String, Object> data) {
        tracker.b(event, data, 0L);
    }
}
