package engine.internal.stream.pipeline;

import android.os.Bundle;

import sdk.media.stream.pipeline.BasePlayer;
import sdk.media.stream.pipeline.MediaController;

/** A pipeline stage that refuses input once stopping has begun (interrupt) until prepared again. */
public abstract class MediaWorker extends BasePlayer {
    public volatile boolean stopRequested;

    public MediaWorker(String name, int type, MediaController parent) {
        super(name, type, parent);
    }

    @Override
    public void prepare(Bundle params) {
        super.prepare(params);
        stopRequested = false;
    }

    @Override
    public void interrupt() {
        stopRequested = true;
        super.interrupt();
    }
}
