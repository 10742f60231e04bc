// Stand-in for the Appodeal SDK's com.appodeal.ads.utils.app.AppState (not served).
package com.appodeal.ads.utils.app;

public enum AppState {
    Resumed,
    Paused
}
