// Stand-in for the Appodeal SDK's com.appodeal.ads.unified.UnifiedAppStateChangeListener (not served).
package com.appodeal.ads.unified;

import android.app.Activity;

import com.appodeal.ads.utils.app.AppState;

public interface UnifiedAppStateChangeListener {
    void onAppStateChanged(Activity activity, AppState appState, boolean configChanging);
}
