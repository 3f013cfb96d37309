package tsch.ech.sq;

import android.content.Context;

import java.io.File;

/**
 * The cache for played videos: a directory under the app's cache and its size limit in bytes.
 * Made with its builder: Builder(context), maxCacheSize(max bytes), build().
 */
public final class VideoCache {
    public final File cacheDir;
    public final long maxSize;

    private VideoCache(File cacheDir, long maxSize) {
        this.cacheDir = cacheDir;
        this.maxSize = maxSize;
        cacheDir.mkdirs();
    }

    /**
     * The address the player should open for a video. There is no caching proxy in front of the
     * player, so the address is returned as given.
     */
    public String getProxyUrl(String url) {
        return url;
    }

    public static final class Builder {
        private final Context context;
        private long maxSize = 512L * 1024 * 1024;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder maxCacheSize(long maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        public VideoCache build() {
            return new VideoCache(new File(context.getCacheDir(), "video-cache"), maxSize);
        }
    }
}
