// Stand-in for the myTracker SDK's com.my.tracker.obfuscated.m_2 (obfuscated, not served): only the callback interface m_2.b_2
// that TypedCallbackRouter implements.
package com.my.tracker.obfuscated;

import java.util.List;

public final class m_2 {
    private m_2() {
    }

    public interface b_2 {
        void a(List list);
    }
}
