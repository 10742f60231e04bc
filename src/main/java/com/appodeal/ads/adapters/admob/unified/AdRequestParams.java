/*
 * Holds the inputs of one AdMob request: the typed request, the ad unit id, a consent flag and the
 * force and cache switches, all set once in the constructor.
 */
package com.appodeal.ads.adapters.admob.unified;

import com.google.android.gms.ads.AdRequest;

public class AdRequestParams<AdRequestType extends AdRequest> {
    public final String adUnitId;
    public final AdRequestType request;

    /**
     * Boxed, so consent can be null as well as true or false.
     */
    public final Boolean consent;
    public final boolean forced;
    public final boolean cached;

    public AdRequestParams(AdRequestType adRequest,
                    String adUnitId,
                    Boolean consent,
                    boolean forceRequest,
                    boolean useCache) {
        this.adUnitId = adUnitId;
        this.consent = consent;
        this.forced = forceRequest;
        this.cached = useCache;
        this.request = adRequest;
    }
}
