package stream.client.media.session;

/** The video size the touch mapping works in (long or short side first, by orientation mode). */
public final class MediaSession {
    private static final MediaSession INSTANCE = new MediaSession();
    public volatile int videoWidth;
    public volatile int videoHeight;

    public static MediaSession getInstance() {
        return INSTANCE;
    }

    public void setVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
    }
}
