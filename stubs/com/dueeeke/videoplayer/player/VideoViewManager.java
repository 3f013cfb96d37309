// Stand-in for DKPlayer (com.dueeeke.videoplayer): the global player settings.
package com.dueeeke.videoplayer.player;

public class VideoViewManager {
    private static final VideoViewManager INSTANCE = new VideoViewManager();

    private boolean playOnMobileNetwork;

    public static VideoViewManager instance() {
        return INSTANCE;
    }

    /** Whether video may play on a mobile network without asking; off by default. */
    public boolean playOnMobileNetwork() {
        return playOnMobileNetwork;
    }
}
