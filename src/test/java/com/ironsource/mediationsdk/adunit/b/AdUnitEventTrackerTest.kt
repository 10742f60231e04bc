/*
 * Checks which events the d_2 tracker sends, under which ids and to which of two sinks, for each
 * ad unit and source (mediation or provider). Both sinks are shared objects reached through e(),
 * so their lists are cleared before each test. The data that c_2 supplies is merged into each sent
 * event's data.
 */
package com.ironsource.mediationsdk.adunit.b

import com.ironsource.mediationsdk.IronSource.AD_UNIT
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.ironsource.mediationsdk.a.d_2 as OtherSink
import com.ironsource.mediationsdk.a.h_2 as RewardedSink

@RunWith(RobolectricTestRunner::class)
class AdUnitEventTrackerTest {
    /**
     * The supplier builds extra data from the event's name, so the sent data carries both "reason"
     * and "event" keys.
     */
    private val provider = c_2 { mapOf("reason" to "provider", "event" to it.name) }

    @Before
    fun clearSinks() {
        OtherSink.e().events.clear()
        RewardedSink.e().events.clear()
    }

    @Test
    fun interstitialIdsPerSourceAndProviderDataMerged() {
        val mediation = d_2(AD_UNIT.INTERSTITIAL, d_2.b_2.MEDIATION, provider)
        mediation.a.a()
        mediation.c.a(5L, 7, "caller")
        val provided = d_2(AD_UNIT.INTERSTITIAL, d_2.b_2.PROVIDER, provider)
        provided.a.a() // INIT_STARTED has no provider id: dropped
        provided.c.a() // AUCTION_REQUEST likewise
        provided.b(b_2.SESSION_CAPPED, null, 9L)

        val sent = OtherSink.e().events
        // The three ids come from the mediation init, the mediation auction failure and the
        // provider session cap, in the order they were called.
        assertEquals(listOf(82312, 2300, 2401), sent.map { it.id })
        val failed = sent[1].data
        // Duration and error code from the failure call are merged with the supplier's keys in one
        // data object.
        assertEquals(5L, failed.getLong("duration"))
        assertEquals(7, failed.getInt("errorCode"))
        assertEquals("provider", failed.getString("reason"))
        assertEquals("AUCTION_FAILED", failed.getString("event"))
        // The session cap's 9L is stored in the event's duration field rather than in its data.
        assertEquals(9L, sent[2].duration)
        assertTrue(RewardedSink.e().events.isEmpty())
    }

    @Test
    fun rewardedGoesToItsSinkAndOfferwallIsNeverSent() {
        d_2(AD_UNIT.REWARDED_VIDEO, d_2.b_2.MEDIATION, null).a.a(3L)
        d_2(AD_UNIT.REWARDED_VIDEO, d_2.b_2.PROVIDER, null).b(b_2.AD_REWARDED, null, 0L)
        d_2(AD_UNIT.OFFERWALL, d_2.b_2.MEDIATION, provider).a.a()
        d_2(AD_UNIT.INTERSTITIAL, d_2.b_2.MEDIATION, null).b(b_2.AD_REWARDED, null, 0L)
        // Only the rewarded mediation and provider events arrive here. The offerwall event is not
        // sent, and AD_REWARDED from an interstitial tracker is not sent either.
        assertEquals(listOf(81313, 1010), RewardedSink.e().events.map { it.id })
        assertEquals(3L, RewardedSink.e().events[0].data.getLong("duration"))
        assertTrue(OtherSink.e().events.isEmpty())
    }
}
