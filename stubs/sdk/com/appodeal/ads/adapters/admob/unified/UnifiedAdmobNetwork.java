// Stand-in for the Appodeal AdMob adapter's com.appodeal.ads.adapters.admob.unified.UnifiedAdmobNetwork
// (not served): only its mapping of an AdMob load error to Appodeal's LoadingError, by AdMob's
// documented codes (0 internal, 1 invalid request, 2 network, 3 no fill).
package com.appodeal.ads.adapters.admob.unified;

import com.appodeal.ads.LoadingError;
import com.google.android.gms.ads.LoadAdError;

public final class UnifiedAdmobNetwork {
    private UnifiedAdmobNetwork() {
    }

    public static LoadingError mapError(LoadAdError error) {
        if (error == null) {
            return LoadingError.InternalError;
        }
        switch (error.getCode()) {
            case 1:
                return LoadingError.IncorrectAdunit;
            case 2:
                return LoadingError.ConnectionError;
            case 3:
                return LoadingError.NoFill;
            default:
                return LoadingError.InternalError;
        }
    }
}
