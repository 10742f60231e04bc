// Stand-in for the myTracker SDK's com.my.tracker.obfuscated.n0_2 (obfuscated, not served): b takes a list and keeps nothing.
package com.my.tracker.obfuscated;

import java.util.List;

public class n0_2 {
    public void b(List list) {
    }
}
