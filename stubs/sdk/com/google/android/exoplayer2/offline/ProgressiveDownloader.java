// Stand-in for ExoPlayer's com.google.android.exoplayer2.offline.ProgressiveDownloader and its compiled
// accessor a (ExoPlayer is not in the build): keeps the last progress counts handed to it.
package com.google.android.exoplayer2.offline;

public class ProgressiveDownloader {
    public long contentLength;
    public long bytesDownloaded;
    public long newBytesDownloaded;

    public static void a(ProgressiveDownloader downloader, long contentLength, long bytesDownloaded,
                         long newBytesDownloaded) {
        downloader.contentLength = contentLength;
        downloader.bytesDownloaded = bytesDownloaded;
        downloader.newBytesDownloaded = newBytesDownloaded;
    }
}
