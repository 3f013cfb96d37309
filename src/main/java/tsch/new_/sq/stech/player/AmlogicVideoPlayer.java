/*
 * Feeds stream samples to the static Amlogic codec calls. prepare resets the frame statistics
 * before calling Amlogic.sq(). accepts counts each sample in frameStats, then returns
 * Amlogic.qtech's verdict. stop only calls Amlogic.ixdevia().
 */
package tsch.new_.sq.stech.player;

import android.os.Bundle;

import com.nbc.acsdk.codec.Amlogic;
import com.nbc.acsdk.core.StreamSample;

import sdk.media.stream.pipeline.BasePlayer;
import sdk.media.stream.pipeline.FrameStats;

public final class AmlogicVideoPlayer extends BasePlayer {
    public final FrameStats frameStats = new FrameStats(name, type);

    public AmlogicVideoPlayer() {
        super("AmlogicVideoPlayer", 2, null);
    }

    @Override
    public void prepare(Bundle args) {
        super.prepare(args);
        frameStats.reset();
        Amlogic.sq();
    }

    @Override
    public boolean accepts(Object object) {
        // The cast assumes every object passed in is a StreamSample; any other type throws before
        // the statistics are touched.
        StreamSample sample = (StreamSample) object;
        frameStats.onSample(sample);
        return Amlogic.qtech(sample);
    }

    @Override
    public void stop() {
        Amlogic.ixdevia();
    }
}
