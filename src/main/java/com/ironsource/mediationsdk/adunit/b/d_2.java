/*
 * Turns ad-unit lifecycle events into numeric event ids and passes them, with extra data, to an
 * event sink chosen per ad unit. The constructor fills two lookup tables, j for interstitial and k
 * for rewarded video, each mapping an event to a pair with one id for the mediation source and one
 * for the provider source. It then creates the reporter objects, each given this tracker. Method b
 * picks the table from f and the column from g, merges data from h, wraps the result with the
 * duration and hands it to i. Method a drops h and the reporters, while the tables, f, g and i
 * stay.
 */
package com.ironsource.mediationsdk.adunit.b;

import com.ironsource.mediationsdk.IronSource;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class d_2 {

    /**
     * Sink that every resolved event is passed to in b, chosen once in the constructor from the ad
     * unit.
     */
    public com.ironsource.mediationsdk.a.b_2 i;
    /**
     * Source of extra per-event data merged in b; may be null, and a sets it to null.
     */
    public c_2 h;
    /**
     * Rewarded-video table, used by b only when f is REWARDED_VIDEO.
     */
    public Map<com.ironsource.mediationsdk.adunit.b.b_2, a_2> k;
    /**
     * Interstitial table, used by b only when f is INTERSTITIAL.
     */
    public Map<com.ironsource.mediationsdk.adunit.b.b_2, a_2> j;
    /**
     * Inner enum d_2.b_2 (MEDIATION or PROVIDER), not the package-level b_2 used as map keys; it
     * chooses which id of a pair b reads.
     */
    public b_2 g;
    public IronSource.AD_UNIT f;
    /**
     * Reporter objects built at the end of the constructor; a sets all five to null.
     */
    public g_2 a;
    public h_2 b;
    public e_2 c;
    public i_2 e;
    public com.ironsource.mediationsdk.adunit.b.a_2 d;

    public d_2(IronSource.AD_UNIT adUnit, b_2 eventSource, c_2 dataProvider) {
        this.f = adUnit;
        this.g = eventSource;
        this.h = dataProvider;
        // OFFERWALL gets the same sink as rewarded video, but b has no table for it, so no
        // offerwall event is ever sent by b.
        if (adUnit.equals(IronSource.AD_UNIT.REWARDED_VIDEO) || adUnit.equals(IronSource.AD_UNIT.OFFERWALL)) {
            this.i = com.ironsource.mediationsdk.a.h_2.e();
        } else {
            this.i = com.ironsource.mediationsdk.a.d_2.e();
        }

        // A value of -1 in either slot means the event has no id for that source, and b drops it;
        // entries with -1 in both slots, such as INIT_SUCCESS, are never sent.
        j = new HashMap<>();
        j.put(com.ironsource.mediationsdk.adunit.b.b_2.INIT_STARTED, new d_2.a_2(82312, -1));
        j.put(com.ironsource.mediationsdk.adunit.b.b_2.INIT_ENDED, new d_2.a_2(82313, -1));
        j.put(com.ironsource.mediationsdk.adunit.b.b_2.SESSION_CAPPED, new d_2.a_2(-1, 2401));
        j.put(com.ironsource.mediationsdk.adunit.b.b_2.PLACEMENT_CAPPED, new d_2.a_2(2400, -1));
        j.put(com.ironsource.mediationsdk.adunit.b.b_2.AUCTION_REQUEST, new d_2.a_2(2000, -1));
        j.put(com.ironsource.mediationsdk.adunit.b.b_2.AUCTION_SUCCESS, new d_2.a_2(2301, -1));
        j.put(com.ironsource.mediationsdk.adunit.b.b_2.AUCTION_FAILED, new d_2.a_2(2300, -1));
        j.put(com.ironsource.mediationsdk.adunit.b.b_2.AUCTION_REQUEST_WATERFALL, new d_2.a_2(2310, -1));
        j.put(com.ironsource.mediationsdk.adunit.b.b_2.AUCTION_RESULT_WATERFALL, new d_2.a_2(2311, -1));
        j.put(com.ironsource.mediationsdk.adunit.b.b_2.INIT_SUCCESS, new d_2.a_2(-1, -1));
        j.put(com.ironsource.mediationsdk.adunit.b.b_2.INIT_FAILED, new d_2.a_2(-1, -1));
        j.put(com.ironsource.mediationsdk.adunit.b.b_2.SHOW_AD_SUCCESS, new d_2.a_2(-1, 2202));
        j.put(com.ironsource.mediationsdk.adunit.b.b_2.AD_OPENED, new d_2.a_2(-1, 2005));
        j.put(com.ironsource.mediationsdk.adunit.b.b_2.AD_CLOSED, new d_2.a_2(-1, 2204));
        j.put(com.ironsource.mediationsdk.adunit.b.b_2.AD_CLICKED, new d_2.a_2(-1, 2006));
        j.put(com.ironsource.mediationsdk.adunit.b.b_2.LOAD_AD, new d_2.a_2(2001, 2002));
        j.put(com.ironsource.mediationsdk.adunit.b.b_2.LOAD_AD_SUCCESS, new d_2.a_2(2004, 2003));
        j.put(com.ironsource.mediationsdk.adunit.b.b_2.LOAD_AD_FAILED, new d_2.a_2(2110, 2200));
        j.put(com.ironsource.mediationsdk.adunit.b.b_2.LOAD_AD_NO_FILL, new d_2.a_2(-1, 2213));
        j.put(com.ironsource.mediationsdk.adunit.b.b_2.SHOW_AD, new d_2.a_2(2100, 2201));
        // Same key and values as the earlier SHOW_AD_SUCCESS entry; HashMap keeps the last put, so
        // the result is unchanged.
        j.put(com.ironsource.mediationsdk.adunit.b.b_2.SHOW_AD_SUCCESS, new d_2.a_2(-1, 2202));
        j.put(com.ironsource.mediationsdk.adunit.b.b_2.SHOW_AD_FAILED, new d_2.a_2(2111, 2203));
        j.put(com.ironsource.mediationsdk.adunit.b.b_2.AD_UNIT_CAPPED, new d_2.a_2(2303, -1));
        j.put(com.ironsource.mediationsdk.adunit.b.b_2.TROUBLESHOOT_NETWORK_ADAPTER_NOT_AVAILABLE, new d_2.a_2(82010, 82010));
        j.put(com.ironsource.mediationsdk.adunit.b.b_2.TROUBLESHOOT_AD_ADAPTER_NOT_AVAILABLE, new d_2.a_2(82011, 82011));
        j.put(com.ironsource.mediationsdk.adunit.b.b_2.TROUBLESHOOT_PROVIDER_SETTINGS_MISSING, new d_2.a_2(82040, 82040));
        j.put(com.ironsource.mediationsdk.adunit.b.b_2.TROUBLESHOOT_BIDDING_DATA_MISSING, new d_2.a_2(82041, 82041));
        j.put(com.ironsource.mediationsdk.adunit.b.b_2.TROUBLESHOOT_UNEXPECTED_INIT_SUCCESS, new d_2.a_2(82050, 82050));
        j.put(com.ironsource.mediationsdk.adunit.b.b_2.TROUBLESHOOT_UNEXPECTED_INIT_FAILED, new d_2.a_2(82051, 82051));
        j.put(com.ironsource.mediationsdk.adunit.b.b_2.TROUBLESHOOT_UNEXPECTED_AUCTION_SUCCESS, new d_2.a_2(82060, 82060));
        j.put(com.ironsource.mediationsdk.adunit.b.b_2.TROUBLESHOOT_UNEXPECTED_AUCTION_FAILED, new d_2.a_2(82061, 82061));
        j.put(com.ironsource.mediationsdk.adunit.b.b_2.TROUBLESHOOT_UNEXPECTED_LOAD_SUCCESS, new d_2.a_2(82070, 82070));
        j.put(com.ironsource.mediationsdk.adunit.b.b_2.TROUBLESHOOT_UNEXPECTED_LOAD_FAILED, new d_2.a_2(82071, 82071));
        j.put(com.ironsource.mediationsdk.adunit.b.b_2.TROUBLESHOOT_UNEXPECTED_TIMEOUT, new d_2.a_2(82073, 82073));
        j.put(com.ironsource.mediationsdk.adunit.b.b_2.TROUBLESHOOT_INTERNAL_ERROR, new d_2.a_2(82072, 82072));
        j.put(com.ironsource.mediationsdk.adunit.b.b_2.TROUBLESHOOT_ADAPTER_BRIDGE_INTERNAL_ERROR, new d_2.a_2(88000, 88000));
        j.put(com.ironsource.mediationsdk.adunit.b.b_2.TROUBLESHOOT_ADAPTER_REPOSITORY_INTERNAL_ERROR, new d_2.a_2(88001, 88001));
        j.put(com.ironsource.mediationsdk.adunit.b.b_2.TROUBLESHOOT_AUCTION_SUCCESSFUL_RECOVERY_ERROR, new d_2.a_2(88002, 88002));
        j.put(com.ironsource.mediationsdk.adunit.b.b_2.TROUBLESHOOT_NOTIFICATION_ERROR, new d_2.a_2(82317, -1));

        // Same layout as j with the rewarded-video ids; only this table has entries such as
        // AD_REWARDED, AD_STARTED and the availability events, so for an interstitial those return
        // without sending.
        k = new HashMap<>();
        k.put(com.ironsource.mediationsdk.adunit.b.b_2.INIT_STARTED, new d_2.a_2(81312, -1));
        k.put(com.ironsource.mediationsdk.adunit.b.b_2.INIT_ENDED, new d_2.a_2(81313, -1));
        k.put(com.ironsource.mediationsdk.adunit.b.b_2.SESSION_CAPPED, new d_2.a_2(-1, 1401));
        k.put(com.ironsource.mediationsdk.adunit.b.b_2.PLACEMENT_CAPPED, new d_2.a_2(1400, -1));
        k.put(com.ironsource.mediationsdk.adunit.b.b_2.AUCTION_REQUEST, new d_2.a_2(1300, -1));
        k.put(com.ironsource.mediationsdk.adunit.b.b_2.AUCTION_SUCCESS, new d_2.a_2(1302, -1));
        k.put(com.ironsource.mediationsdk.adunit.b.b_2.AUCTION_FAILED, new d_2.a_2(1301, -1));
        k.put(com.ironsource.mediationsdk.adunit.b.b_2.AUCTION_REQUEST_WATERFALL, new d_2.a_2(1310, -1));
        k.put(com.ironsource.mediationsdk.adunit.b.b_2.AUCTION_RESULT_WATERFALL, new d_2.a_2(1311, -1));
        k.put(com.ironsource.mediationsdk.adunit.b.b_2.INIT_SUCCESS, new d_2.a_2(-1, -1));
        k.put(com.ironsource.mediationsdk.adunit.b.b_2.INIT_FAILED, new d_2.a_2(-1, -1));
        k.put(com.ironsource.mediationsdk.adunit.b.b_2.AD_VISIBLE, new d_2.a_2(-1, 1206));
        k.put(com.ironsource.mediationsdk.adunit.b.b_2.AD_OPENED, new d_2.a_2(-1, 1005));
        k.put(com.ironsource.mediationsdk.adunit.b.b_2.AD_CLOSED, new d_2.a_2(-1, 1203));
        k.put(com.ironsource.mediationsdk.adunit.b.b_2.AD_STARTED, new d_2.a_2(-1, 1204));
        k.put(com.ironsource.mediationsdk.adunit.b.b_2.AD_ENDED, new d_2.a_2(-1, 1205));
        k.put(com.ironsource.mediationsdk.adunit.b.b_2.AD_CLICKED, new d_2.a_2(-1, 1006));
        k.put(com.ironsource.mediationsdk.adunit.b.b_2.AD_REWARDED, new d_2.a_2(-1, 1010));
        k.put(com.ironsource.mediationsdk.adunit.b.b_2.AD_AVAILABILITY_CHANGED_TRUE, new d_2.a_2(1111, 1207));
        k.put(com.ironsource.mediationsdk.adunit.b.b_2.AD_AVAILABILITY_CHANGED_FALSE, new d_2.a_2(1112, 1208));
        k.put(com.ironsource.mediationsdk.adunit.b.b_2.LOAD_AD, new d_2.a_2(1000, 1001));
        k.put(com.ironsource.mediationsdk.adunit.b.b_2.LOAD_AD_SUCCESS, new d_2.a_2(1003, 1002));
        k.put(com.ironsource.mediationsdk.adunit.b.b_2.LOAD_AD_FAILED, new d_2.a_2(1220, 1200));
        k.put(com.ironsource.mediationsdk.adunit.b.b_2.LOAD_AD_FAILED_WITH_REASON, new d_2.a_2(-1, 1212));
        k.put(com.ironsource.mediationsdk.adunit.b.b_2.LOAD_AD_NO_FILL, new d_2.a_2(-1, 1213));
        k.put(com.ironsource.mediationsdk.adunit.b.b_2.SHOW_AD, new d_2.a_2(1100, 1201));
        k.put(com.ironsource.mediationsdk.adunit.b.b_2.SHOW_AD_CHANCE, new d_2.a_2(-1, 1209));
        k.put(com.ironsource.mediationsdk.adunit.b.b_2.SHOW_AD_FAILED, new d_2.a_2(1113, 1202));
        k.put(com.ironsource.mediationsdk.adunit.b.b_2.AD_UNIT_CAPPED, new d_2.a_2(1303, -1));
        k.put(com.ironsource.mediationsdk.adunit.b.b_2.TROUBLESHOOT_NETWORK_ADAPTER_NOT_AVAILABLE, new d_2.a_2(81010, 81010));
        k.put(com.ironsource.mediationsdk.adunit.b.b_2.TROUBLESHOOT_AD_ADAPTER_NOT_AVAILABLE, new d_2.a_2(81011, 81011));
        k.put(com.ironsource.mediationsdk.adunit.b.b_2.TROUBLESHOOT_PROVIDER_SETTINGS_MISSING, new d_2.a_2(81040, 81040));
        k.put(com.ironsource.mediationsdk.adunit.b.b_2.TROUBLESHOOT_BIDDING_DATA_MISSING, new d_2.a_2(81041, 81041));
        k.put(com.ironsource.mediationsdk.adunit.b.b_2.TROUBLESHOOT_UNEXPECTED_INIT_SUCCESS, new d_2.a_2(81050, 81050));
        k.put(com.ironsource.mediationsdk.adunit.b.b_2.TROUBLESHOOT_UNEXPECTED_INIT_FAILED, new d_2.a_2(81051, 81051));
        k.put(com.ironsource.mediationsdk.adunit.b.b_2.TROUBLESHOOT_UNEXPECTED_AUCTION_SUCCESS, new d_2.a_2(81060, 81060));
        k.put(com.ironsource.mediationsdk.adunit.b.b_2.TROUBLESHOOT_UNEXPECTED_AUCTION_FAILED, new d_2.a_2(81061, 81061));
        k.put(com.ironsource.mediationsdk.adunit.b.b_2.TROUBLESHOOT_UNEXPECTED_LOAD_SUCCESS, new d_2.a_2(81070, 81070));
        k.put(com.ironsource.mediationsdk.adunit.b.b_2.TROUBLESHOOT_UNEXPECTED_LOAD_FAILED, new d_2.a_2(81071, 81071));
        k.put(com.ironsource.mediationsdk.adunit.b.b_2.TROUBLESHOOT_UNEXPECTED_TIMEOUT, new d_2.a_2(81073, 81073));
        k.put(com.ironsource.mediationsdk.adunit.b.b_2.TROUBLESHOOT_LOAD_FAILED, new d_2.a_2(81001, 81001));
        k.put(com.ironsource.mediationsdk.adunit.b.b_2.TROUBLESHOOT_INTERNAL_ERROR, new d_2.a_2(81072, 81072));
        k.put(com.ironsource.mediationsdk.adunit.b.b_2.TROUBLESHOOT_ADAPTER_BRIDGE_INTERNAL_ERROR, new d_2.a_2(88000, 88000));
        k.put(com.ironsource.mediationsdk.adunit.b.b_2.TROUBLESHOOT_ADAPTER_REPOSITORY_INTERNAL_ERROR, new d_2.a_2(88001, 88001));
        k.put(com.ironsource.mediationsdk.adunit.b.b_2.TROUBLESHOOTING_WATERFALL_OVERHEAD, new d_2.a_2(81318, 81318));
        k.put(com.ironsource.mediationsdk.adunit.b.b_2.TROUBLESHOOT_NOTIFICATION_ERROR, new d_2.a_2(81317, -1));

        // Built after both maps are filled, so the tracker these reporters receive already has
        // complete tables.
        a = new g_2(this);
        b = new h_2(this);
        c = new e_2(this);
        d = new com.ironsource.mediationsdk.adunit.b.a_2(this);
        e = new i_2(this);
    }

    // Looks up the event id for the ad unit and event source, then sends the event
    public final void b(com.ironsource.mediationsdk.adunit.b.b_2 adUnitEvent, Map<String, Object> extraData, long duration) {
        // Stays -1 unless a table matching f holds the event, so an unknown ad unit or event falls
        // through to the early return.
        int eventId = -1;
        try {

            // Calling equals on the constant keeps a null f from throwing; it simply matches
            // neither branch.
            if (IronSource.AD_UNIT.INTERSTITIAL.equals(f) && j.containsKey(adUnitEvent)) {
                d_2.a_2 eventCodePair = j.get(adUnitEvent);
                // Any source other than MEDIATION reads the provider slot. Example: LOAD_AD on an
                // interstitial gives 2001 for MEDIATION and 2002 for PROVIDER, while
                // SESSION_CAPPED under MEDIATION gives -1 and is dropped.
                eventId = !b_2.MEDIATION.equals(g) ? eventCodePair.b : eventCodePair.a;
            } else if (IronSource.AD_UNIT.REWARDED_VIDEO.equals(f) && k.containsKey(adUnitEvent)) {
                d_2.a_2 eventCodePair = k.get(adUnitEvent);
                eventId = !b_2.MEDIATION.equals(g) ? eventCodePair.b : eventCodePair.a;
            }
        } catch (Exception e) {
            // Failures in the lookup are only printed; eventId is assigned last, so it is still -1
            // and the event is dropped instead of the exception reaching the caller.
            e.printStackTrace();
        }

        // Events without an id for this ad unit and source are not sent
        if (-1 == eventId) return;

        // When the caller passes a map, provider data is merged into that same map, so the
        // caller's map is modified and provider keys overwrite caller keys of the same name.
        if (null == extraData) extraData = new HashMap<>();
        if (null != h) extraData.putAll(h.a(adUnitEvent));
        // The duration travels as its own argument, not inside the JSON payload built from
        // extraData.
        com.ironsource.mediationsdk.a.c_2 adEvent = new com.ironsource.mediationsdk.a.c_2(eventId, duration, new JSONObject(extraData));
        i.b(adEvent);
    }

    /**
     * After this call b still sends events but without provider data, and callers must not use the
     * reporter fields, which are now null.
     */
    public final void a() {
        h = null;
        c = null;
        a = null;
        b = null;
        d = null;
        e = null;
    }

    /**
     * Column selector for the pairs in j and k: MEDIATION reads a_2.a, any other value reads
     * a_2.b.
     */
    public enum b_2 {
        MEDIATION,
        PROVIDER
    }

    /**
     * One row of a lookup table: a is the mediation-source id, b the provider-source id, with -1
     * meaning none.
     */
    public final class a_2 {

        public int a;
        public int b;

        public a_2(int mediationId, int providerId) {
            this.a = mediationId;
            this.b = providerId;
        }
    }
}
