package app.media.pipeline.router;

import com.nbc.acsdk.adapter.AcsPlayer;
import com.nbc.acsdk.core.AcsStatistic;
import com.nbc.acsdk.core.Clock;
import com.nbc.acsdk.core.FrameSample;
import com.nbc.acsdk.core.StreamSample;

import player.surface.Logger;

/**
 * Where the pipeline hands samples to the native player, and the perf stage marks they carry
 * (tick n = the time the sample passed stage n).
 */
public final class SampleRouter {
    private static final SampleRouter INSTANCE = new SampleRouter();
    public volatile boolean keyframeRequested;
    public volatile boolean ready;

    public static SampleRouter getInstance() {
        return INSTANCE;
    }

    /** The bytes the native player took, 0 when it refused the sample. */
    public int sendStream(int trackId, StreamSample sample) {
        int size = sample.data == null ? 0 : sample.data.remaining();
        return AcsPlayer.send(sample) ? size : 0;
    }

    /** Raw frames have no native sink here: none is taken. */
    public int sendFrame(int trackId, FrameSample frame) {
        return 0;
    }

    public void recordStage(AcsStatistic.AcsPerf perf, int stage) {
        if (perf != null && stage < perf.ticks.length) {
            perf.ticks[stage] = Clock.now();
        }
    }

    public void recordCodecStage(int type, AcsStatistic.AcsPerf perf, int stage) {
        recordStage(perf, stage);
    }

    public void requestKeyframe() {
        keyframeRequested = true;
        Logger.info("SampleRouter", "requestKeyframe");
    }

    public void notifyReady() {
        ready = true;
    }
}
