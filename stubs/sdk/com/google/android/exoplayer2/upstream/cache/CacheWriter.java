// Stand-in for ExoPlayer's com.google.android.exoplayer2.upstream.cache.CacheWriter (ExoPlayer is not in
// the build): only its ProgressListener interface.
package com.google.android.exoplayer2.upstream.cache;

public final class CacheWriter {
    private CacheWriter() {
    }

    public interface ProgressListener {
        void onProgress(long requestLength, long bytesCached, long newBytesCached);
    }
}
