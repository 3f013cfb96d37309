package sdk.media.stream.pipeline;

import android.graphics.Point;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.nbc.acsdk.adapter.AcsInputEx;

import java.util.ArrayList;
import java.util.List;

import perf.monitor.log.PerfRuntime;
import tsch.new_.sq.stech.codec.JniDecoder;
import tsch.new_.sq.stech.codec.JniEncoder;
import tsch.new_.sq.stech.codec.MCAudioDecoder;
import tsch.new_.sq.stech.codec.MCVideoEncoder;
import tsch.new_.sq.stech.filter.RtsaSenderFilter;
import tsch.new_.sq.stech.filter.SenderFilter;
import tsch.new_.sq.stech.player.AmlogicAudioPlayer;
import tsch.new_.sq.stech.player.AmlogicVideoPlayer;
import tsch.new_.sq.stech.player.AudioTrackPlayer;
import tsch.new_.sq.stech.player.GLSurfaceViewPlayer;
import tsch.new_.sq.stech.player.GLTextureViewPlayer;
import tsch.new_.sq.stech.player.SurfaceViewInput;
import tsch.new_.sq.stech.player.SurfaceViewPlayer;
import tsch.new_.sq.stech.player.TextureViewInput;
import tsch.new_.sq.stech.player.TextureViewPlayer;
import tsch.new_.sq.stech.rtmp.RtmpPublishFilter;

/**
 * Holds the pipeline stages of one sink per track type (1 audio, 2 video) and fans the player's
 * commands out to them. A feature id picks the stage that addListenersForType builds. The play
 * sink gets the video player the settings name (decoder and renderer in one, with the input stage
 * of its view, which takes the view's touches) and the audio decoder with the renderer it feeds;
 * the microphone is the native encoder sending to the cloud, the camera the MediaCodec encoder
 * sending with its codec config, the push the MediaCodec encoder publishing over RTMP; the local
 * record (300) has no writer here and gets a FakeFilterPlayer, which accepts nothing.
 */
public final class FilterManager {
    // Feature ids: audio decoders (MediaCodec or native, to AudioTrack; Amlogic), video players
    // (SurfaceView, TextureView, GL on either, Amlogic), audio capture, camera capture, local
    // record (300) and RTMP push (301).
    public static final int FEATURE_AUDIO_TRACK = 100;
    public static final int FEATURE_NATIVE_AUDIO_TRACK = 102;
    public static final int FEATURE_AMLOGIC_AUDIO = 103;
    public static final int FEATURE_SURFACE_VIEW = 101;
    public static final int FEATURE_TEXTURE_VIEW = 104;
    public static final int FEATURE_GL_SURFACE_VIEW = 105;
    public static final int FEATURE_GL_TEXTURE_VIEW = 106;
    public static final int FEATURE_AMLOGIC_VIDEO = 107;
    public static final int FEATURE_AUDIO_RECORD = 200;
    public static final int FEATURE_CAMERA_RECORD = 201;
    public static final int FEATURE_RECORD = 300;
    public static final int FEATURE_PUSH = 301;

    public final SparseArray<List<BasePlayer>> stages = new SparseArray<>();
    public final AcsInputEx input = new AcsInputEx();

    /** The audio decoder the player's settings name. */
    public static int getDecoderFeature() {
        return PerfRuntime.get().getDeviceFlags().decoderFeature;
    }

    /** The video player the player's settings name. */
    public static int getVideoPlayFeature() {
        return PerfRuntime.get().getDeviceFlags().videoPlayFeature;
    }

    public static int getAudioRecordFeature() {
        return FEATURE_AUDIO_RECORD;
    }

    public static int getCameraRecordFeature() {
        return FEATURE_CAMERA_RECORD;
    }

    /** The track a feature's stage serves: audio capture is track 1, everything else video. */
    public static int typeOf(int feature) {
        return feature == FEATURE_AUDIO_RECORD ? 1 : 2;
    }

    public static BasePlayer createStage(int feature) {
        switch (feature) {
            case FEATURE_AUDIO_TRACK:
                return new MCAudioDecoder(new AudioTrackPlayer());
            case FEATURE_NATIVE_AUDIO_TRACK:
                return new JniDecoder(1, new AudioTrackPlayer());
            case FEATURE_AMLOGIC_AUDIO:
                return new AmlogicAudioPlayer();
            case FEATURE_SURFACE_VIEW:
                return new SurfaceViewPlayer(new SurfaceViewInput());
            case FEATURE_TEXTURE_VIEW:
                return new TextureViewPlayer(new TextureViewInput());
            case FEATURE_GL_SURFACE_VIEW:
                return new GLSurfaceViewPlayer(new SurfaceViewInput());
            case FEATURE_GL_TEXTURE_VIEW:
                return new GLTextureViewPlayer(new TextureViewInput());
            case FEATURE_AMLOGIC_VIDEO:
                return new AmlogicVideoPlayer();
            case FEATURE_AUDIO_RECORD:
                return new JniEncoder(1, new SenderFilter());
            case FEATURE_CAMERA_RECORD:
                return new MCVideoEncoder(new RtsaSenderFilter());
            case FEATURE_PUSH:
                return new MCVideoEncoder(new RtmpPublishFilter(2, null));
            default:
                return new FakeFilterPlayer(typeOf(feature));
        }
    }

    public final synchronized List<BasePlayer> stagesOf(int type) {
        List<BasePlayer> list = stages.get(type);
        if (list == null) {
            list = new ArrayList<>();
            stages.put(type, list);
        }
        return list;
    }

    /** Adds the feature's stage, and the stage it hands its output to, so both get the commands. */
    public final synchronized void addListenersForType(int feature) {
        BasePlayer stage = createStage(feature);
        stagesOf(stage.type).add(stage);
        if (stage.parent instanceof BasePlayer) {
            stagesOf(stage.type).add((BasePlayer) stage.parent);
        }
    }

    public final synchronized void clearListeners(int type) {
        for (BasePlayer p : stagesOf(type)) {
            p.stop();
        }
        stagesOf(type).clear();
    }

    public final synchronized void dispatchBundle(int type, Bundle bundle) {
        for (BasePlayer p : stagesOf(type)) {
            p.prepare(bundle);
        }
    }

    public final synchronized void startAll(int type) {
        for (BasePlayer p : stagesOf(type)) {
            p.start();
        }
    }

    public final synchronized void stopAll(int type) {
        for (BasePlayer p : stagesOf(type)) {
            p.stop();
        }
    }

    public final synchronized void pauseAll(int type) {
        setPaused(type, true);
    }

    /** Pauses (true) or resumes (false) every stage of the track. */
    public final synchronized void setPaused(int type, boolean paused) {
        for (BasePlayer p : stagesOf(type)) {
            p.setPaused(paused);
        }
    }

    public final synchronized void releaseCodec(int type) {
        for (BasePlayer p : stagesOf(type)) {
            p.interrupt();
        }
    }

    /** Restarts every stage with the config it was last prepared with. */
    public final synchronized void resetAll() {
        for (int i = 0; i < stages.size(); i++) {
            for (BasePlayer p : stages.valueAt(i)) {
                Bundle config = p.config;
                p.stop();
                if (config != null) {
                    p.prepare(config);
                    p.start();
                }
            }
        }
    }

    /** Hands data to the first stage of the track; false when there is none or it refuses. */
    public final synchronized boolean deliverToFirst(int type, Object data) {
        List<BasePlayer> list = stagesOf(type);
        return !list.isEmpty() && list.get(0).accepts(data);
    }

    public final synchronized void dispatchAll(int type, String key, Object value) {
        for (BasePlayer p : stagesOf(type)) {
            p.dispatch(key, value);
        }
    }

    public final void setUiCallback(int type, Object listener) {
        dispatchAll(type, "setUICallback", listener);
    }

    public final void clearUiCallback(int type) {
        dispatchAll(type, "setUICallback", null);
    }

    public final void setRecordCallback(int type, Object listener) {
        dispatchAll(type, "setCallback", listener);
    }

    public final void clearRecordCallback(int type) {
        dispatchAll(type, "setCallback", null);
    }

    public final void setPlayCallback(int type, Object listener) {
        dispatchAll(type, "setPlayCallback", listener);
    }

    public final void bindVideoView(View view) {
        dispatchAll(2, "bindVideoView", view);
    }

    public final void bindCameraView(View view) {
        dispatchAll(2, "bindVideoView", view);
    }

    /** x carries the frame orientation, y the packed display orientation. */
    public final void changeOrientation(int frameOrientation, int orientation) {
        dispatchAll(2, "changeOrientation", new Point(frameOrientation, orientation));
    }

    public final void setCodecId(int type, int codec) {
        dispatchAll(type, "changeCodecId", codec);
    }

    public final void notifyBuffering(int type) {
        dispatchAll(type, "buffering", null);
    }

    public final boolean onTouch(View v, MotionEvent ev) {
        return input.onTouch(v, ev);
    }

    public final boolean onKey(View v, KeyEvent ev) {
        return input.onKey(v, ev.getKeyCode(), ev);
    }
}
