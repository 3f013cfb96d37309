package tsch.ech.sq;

import android.content.Context;

import java.io.File;

/**
 * The cache for played videos: a directory under the app's cache and its size limit in bytes.
 * Made with its builder: ixdevia_2(context), qtech(max bytes), sq().
 */
public final class sqch_2 {
    public final File cacheDir;
    public final long maxSize;

    private sqch_2(File cacheDir, long maxSize) {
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

    public static final class ixdevia_2 {
        private final Context context;
        private long maxSize = 512L * 1024 * 1024;

        public ixdevia_2(Context context) {
            this.context = context.getApplicationContext();
        }

        public ixdevia_2 qtech(long maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        public sqch_2 sq() {
            return new sqch_2(new File(context.getCacheDir(), "video-cache"), maxSize);
        }
    }
}
