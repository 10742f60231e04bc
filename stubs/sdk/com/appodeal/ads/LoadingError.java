// Stand-in for the Appodeal SDK's com.appodeal.ads.LoadingError (not served): the load failure reasons
// the AdMob adapter code reports.
package com.appodeal.ads;

public enum LoadingError {
    NoFill,
    ConnectionError,
    IncorrectAdunit,
    IncorrectCreative,
    InternalError
}
