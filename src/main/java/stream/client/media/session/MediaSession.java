package stream.client.media.session;

import com.nbc.acsdk.core.AcsStatistic;

import app.media.pipeline.router.SampleRouter;

/**
 * The playing video: the size the touch mapping works in (long or short side first, by
 * orientation mode), and the render stages' perf marks and first-frame report, which go to the
 * sample router.
 */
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

    public void recordStage(AcsStatistic.AcsPerf perf, int stage) {
        SampleRouter.getInstance().recordStage(perf, stage);
    }

    public void recordEvent(int type, AcsStatistic.AcsPerf perf, int stage) {
        SampleRouter.getInstance().recordCodecStage(type, perf, stage);
    }

    public void reportKeyframe() {
        SampleRouter.getInstance().notifyReady();
    }
}
