/*
 * Passes stream samples on to the parent controller and, when an RTMP push URL is set, also hands
 * each one to a single RTMP session. The session, its running flag and the user callback are
 * static in RtmpSessionManager, so every filter instance shares them. Starting and stopping happen
 * once each, no matter how many filters call them. Only filters built with stream type 2 register
 * the "setCallback" value callback.
 */
package tsch.new_.sq.stech.rtmp;

import android.os.Bundle;

import com.nbc.acsdk.core.StreamSample;
import com.nbc.acsdk.rtmp.RTMP;

import tsch.new_.sq.ste.RtmpListener;
import sdk.media.stream.pipeline.MediaController;
import sdk.media.stream.pipeline.BasePlayer;
import sdk.media.stream.pipeline.ValueCallback;

public class RtmpPublishFilter extends BasePlayer {

    public boolean pushEnabled = false;

    public RtmpPublishFilter(int streamType, MediaController parent) {
        super("RtmpPublishFilter", streamType, parent);

        // Only one stream type installs the callback hook, so the shared callback is set once.
        if (streamType == 2) registerCallback();
    }

    @Override
    public void prepare(Bundle params) {
        super.prepare(params);

        // The assignment sets pushEnabled from whether the push URL key is present, so a prepare
        // without the key turns pushing off for this instance.
        if (pushEnabled = params.containsKey("rtmp_push_url")) {
            RtmpSessionManager.start(params);
        }
    }

    @Override
    public boolean accepts(Object obj) {
        if (!stopped && !paused && pushEnabled) {
            StreamSample sample = (StreamSample) obj;
            // The session may move the buffer's position or limit. Both are restored so that the
            // parent sees the same bytes.
            int oldPosition = sample.data.position();
            int oldLimit = sample.data.limit();
            try {
                RtmpSessionManager.getSession().accepts(obj);
            } finally {
                sample.data.position(oldPosition).limit(oldLimit);
            }
        }
        // Samples are always passed on to the parent. With no parent, the result is true.
        return parent != null ? parent.accepts(obj) : true;
    }

    public final void registerCallback() {
        callbacks.put("setCallback", new ValueCallback() {
            @Override
            public void onValue(Object obj) {
                // Any value that is not a SessionCallback, null included, clears the shared
                // callback.
                RtmpSessionManager.setCallback(obj instanceof SessionCallback ? (SessionCallback)obj : null);
            }
        });
    }

    @Override
    public void stop() {
        stopped = true;
        // The shared session is stopped here, so it stops for all filter instances, not just this
        // one.
        RtmpSessionManager.stop();
    }

    @Override
    public void setPaused(boolean value) {
        super.setPaused(value);
        // Pause and reset go to the shared session even when pushing is off for this instance.
        RtmpSessionManager.getSession().setPaused(value);
    }

    @Override
    public void reset() {
        super.reset();
        RtmpSessionManager.getSession().reset();
    }


    public static class RtmpSessionManager {

        /**
         * Guarded by synchronized start and stop, so a second start or stop call does nothing.
         */
        public static boolean running = false;
        public static SessionCallback callback = null;

        public static final RtmpListener session = new RtmpListener() {
            @Override
            public void onConnectionLost(RTMP rtmp) {
                // A lost connection is reported to the user as onStop. The session is not stopped
                // here.
                if (RtmpSessionManager.getCallback() != null){
                    RtmpSessionManager.getCallback().onStop();
                }
            }

            @Override
            public void onRtmpError(String rtmpUrl, int errorCode, String message) {
                super.onRtmpError(rtmpUrl, errorCode, message);
                if (RtmpSessionManager.getCallback() != null){
                    RtmpSessionManager.getCallback().onRtmpError(rtmpUrl, errorCode, message);
                }
            }
        };

        public static RtmpListener getSession() {
            return session;
        }

        public static SessionCallback getCallback() { return callback; }
        public static SessionCallback setCallback(SessionCallback value) {
            return callback = value;
        }

        public static synchronized void start(Bundle args) {
            if (!running) {
               running = true;
               session.prepare(args);
               session.start();
            }
        }

        public static synchronized void stop() {
            if (running) {
                running = false;
                // Stopping clears the callback, so it must be registered again before the next
                // session.
                callback = null;
                session.reset();
                session.stop();
            }
        }
    }

    public interface SessionCallback {
        void onStop();
        void onRtmpError(String rtmpUrl, int errorCode, String message);
    }
}
