/*
 * Declares an empty ad type and a nested listener. Each listener callback receives the ad it
 * concerns and reports one playback event, from start through progress, sizing, timing, pausing,
 * seeking and errors to completion and close.
 */
package app.network;

public interface AdObject {

    interface AdListener {
        void onAdStarted(AdObject ad);

        void onAdProgress(AdObject ad, int value);

        void onAdSize(AdObject ad, int w, int h);

        void onAdLayout(AdObject ad, int w, int h, int left);

        void onAdTime(AdObject ad, long time);

        void onAdTimeRange(AdObject ad, long current, long total);

        void onAdError(AdObject ad, f7.a_2 error);

        void onAdToggled(AdObject ad, boolean enabled);

        void onAdPaused(AdObject ad);

        void onAdSeek(AdObject ad, int v);

        void onAdResumed(AdObject ad);

        void onAdCompleted(AdObject ad);

        void onAdClosed(AdObject ad);
    }
}
