// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdRequest (not served): the request type the
// Appodeal AdMob adapter is parameterised with.
package com.google.android.gms.ads;

public class AdRequest {
}
