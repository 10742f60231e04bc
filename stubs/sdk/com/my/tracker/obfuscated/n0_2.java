// Stand-in for the myTracker SDK's com.my.tracker.obfuscated.n0_2 (obfuscated, not served): keeps the list handed to b.
package com.my.tracker.obfuscated;

import java.util.List;

public class n0_2 {
    public List list;

    public void b(List list) {
        this.list = list;
    }
}
