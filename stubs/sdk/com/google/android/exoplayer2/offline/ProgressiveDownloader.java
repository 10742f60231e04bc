// Stand-in for ExoPlayer's com.google.android.exoplayer2.offline.ProgressiveDownloader and its compiled
// accessor a (ExoPlayer is not in the build): takes the progress counts and keeps none.
package com.google.android.exoplayer2.offline;

public class ProgressiveDownloader {
    public static void a(ProgressiveDownloader downloader, long contentLength, long bytesDownloaded,
                         long newBytesDownloaded) {
    }
}
