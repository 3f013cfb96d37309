/*
 * Pushes stream samples to an RTMP server as a pipeline stage: start opens the connection from the
 * config, accepts passes a sample only while that connection is live, and stop closes it.
 */
package tsch.new_.sq.ste;

import android.os.Bundle;

import com.nbc.acsdk.core.StreamSample;
import com.nbc.acsdk.rtmp.RTMP;

import player.surface.Logger;
import sdk.media.stream.pipeline.BasePlayer;

/**
 * An RTMP push session: start connects to "rtmp_push_url"; while connected it takes the encoded
 * samples, counting what it was given. A failed connect is reported to onRtmpError; a session
 * that drops is reported to onConnectionLost.
 */
public abstract class RtmpListener extends BasePlayer {
    public RTMP rtmp;
    public long samplesTaken;
    public long bytesTaken;

    public RtmpListener() {
        super("RtmpPush", 2, null);
    }

    public abstract void onConnectionLost(RTMP rtmp);

    public void onRtmpError(String rtmpUrl, int errorCode, String message) {
        Logger.error(name, "rtmp error " + errorCode + " " + rtmpUrl + ": " + message);
    }

    @Override
    public void start() {
        // A missing config and an empty url are both reported with code -1.
        String url = config == null ? null : config.getString("rtmp_push_url");
        if (url == null || url.isEmpty()) {
            onRtmpError(url, -1, "@rtmp_push_url is empty");
            return;
        }
        rtmp = new RTMP(url);
        try {
            rtmp.connect(2000);
        } catch (Exception e) {
            // stop clears rtmp before the -2 report, so accepts then refuses every sample.
            stop();
            onRtmpError(url, -2, e.toString());
        }
    }

    @Override
    public boolean accepts(Object data) {
        if (rtmp == null || paused) {
            return false;
        }
        if (!rtmp.isConnected()) {
            // Clearing rtmp first makes later samples stop at the null check, so onConnectionLost
            // fires once per session.
            RTMP lost = rtmp;
            rtmp = null;
            onConnectionLost(lost);
            return false;
        }
        StreamSample sample = (StreamSample) data;
        samplesTaken++;
        // Adds the bytes still left in the buffer without moving its position; for example,
        // position 0 and limit 1200 add 1200.
        bytesTaken += sample.data.remaining();
        return true;
    }

    @Override
    public void reset() {
        super.reset();
        samplesTaken = 0;
        bytesTaken = 0;
    }

    @Override
    public void stop() {
        if (rtmp != null) {
            rtmp.close();
            rtmp = null;
        }
    }

    @Override
    public void prepare(Bundle params) {
        super.prepare(params);
    }
}
