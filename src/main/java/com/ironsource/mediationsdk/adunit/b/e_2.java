/*
 * Reports the auction stages of an ad unit through the shared EventReporter helpers. Success and
 * failure carry the duration, and failure adds the error code plus the reason only when it is
 * non-empty. The waterfall and capping events send a single value under one key, in a map built by
 * h1_2.a.
 */
package com.ironsource.mediationsdk.adunit.b;

import android.text.TextUtils;

import com.adcolony.sdk.h1_2;

import java.util.HashMap;

import reporting.EventReporter;

public final class e_2 extends EventReporter {

    public e_2(d_2 adUnitEventTracker) {
        super(adUnitEventTracker);
    }

    public final void a() {
        sendEvent(b_2.AUCTION_REQUEST);
    }

    public final void a(long duration) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("duration", duration);
        sendEventWithData(b_2.AUCTION_SUCCESS, data);
    }

    public final void a(long duration, int errorCode, String reason) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("duration", duration);
        data.put("errorCode", errorCode);
        // An empty or null reason is left out, so the payload has no reason key at all rather than
        // an empty one.
        if (!TextUtils.isEmpty(reason)) data.put("reason", reason);
        sendEventWithData(b_2.AUCTION_FAILED, data);
    }

    public final void a(String waterfallHandler) {
        // The handler is stored under the key ext1, the same key the result-waterfall event uses
        // in b.
        HashMap data = h1_2.a("ext1", waterfallHandler);
        sendEventWithData(b_2.AUCTION_REQUEST_WATERFALL, data);
    }

    public final void b(String auctionHandler) {
        HashMap data = h1_2.a("ext1", auctionHandler);
        sendEventWithData(b_2.AUCTION_RESULT_WATERFALL, data);
    }

    public final void c(String auctionId) {
        HashMap data = h1_2.a("auctionId", auctionId);
        sendEventWithData(b_2.AD_UNIT_CAPPED, data);
    }
}
