/*
 * Decodes video through the codec base class and draws each output buffer with an EglRender,
 * rotating the texture to fit the surface. The renderer is created in initialize and reconfigured
 * from the decoder's output format in onFormatChanged. getSurface returns the surface the renderer
 * hands out, message 105 sets its target surface and message 106 redraws it. Orientation arrives
 * as a Point through the changeOrientation callback; together with the surface size it drives
 * updateTexRotation, and onBuffer passes texRotation along with each buffer. Per-buffer perf
 * records from perfQueue are staged into MediaSession around rendering.
 */
package tsch.new_.sq.stech.player;

import android.content.res.Configuration;
import android.graphics.Point;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Message;
import android.view.Surface;

import com.nbc.acsdk.core.AcsStatistic;
import com.nbc.acsdk.core.FrameSample;
import com.nbc.acsdk.core.MediaInfo;
import com.nbc.acsdk.gles.EglRender;
import com.nbc.acsdk.media.MediaHelper;

import java.nio.ByteBuffer;

import player.surface.Logger;
import sdk.media.stream.pipeline.CameraUtil;
import sdk.media.stream.pipeline.MediaController;
import sdk.media.stream.pipeline.MemPool;
import sdk.media.stream.pipeline.ValueCallback;
import tsch.new_.sq.stech.codec.VideoPlayerCodec;
import stream.client.media.session.MediaSession;

/**
 * Subclasses supply initCallbacks, which initialize calls right after creating the renderer;
 * renderer is null until initialize runs, which is why drawFrame and configureSurface test it.
 */
public abstract class EglVideoPlayer extends VideoPlayerCodec {
    public EglRender renderer;
    /**
     * Last size passed to configureSurface; updateTexRotation reads these to choose landscape or
     * portrait, so they are stored before it is called.
     */
    public int surfaceWidth, surfaceHeight;
    /**
     * Set only by updateTexRotation and passed with every decoded buffer to the renderer in
     * onBuffer.
     */
    public int texRotation;

    public EglVideoPlayer(String name, MediaController controller) {
        super(name, controller);

        // Registered in the constructor, so the changeOrientation handler exists from construction
        // on, independent of initialize.
        registerOrientationCallback();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Message 105 carries the Surface in obj and its width and height in arg1 and arg2; any
        // failure is logged and the player restarts instead of throwing, and the message counts as
        // handled either way.
        if (msg.what == 105) {
            try {
                configureSurface((Surface) msg.obj, msg.arg1, msg.arg2);
            } catch (Exception e) {
                Logger.logError(name, e.toString());
                e.printStackTrace();
                restart();
            }
            return true;
        } else if (msg.what == 106) {
            // Message 106 asks for a redraw; errors take the same log-and-restart path.
            try {
                drawFrame();
            } catch (Exception e) {
                Logger.logError(name, e.toString());
                e.printStackTrace();
                restart();
            }
            return true;
        } else {
            return super.handleMessage(msg);
        }
    }

    @Override
    public void onFormatChanged(MediaFormat format) {
        super.onFormatChanged(format);
        // Without the GLESYuv option the codec type is forced to 109 before renderer.stech
        // receives it, and codecInfo, which is then given to the new FrameSample, carries the same
        // value.
        if (!config.getBoolean("GLESYuv")) {
            codecInfo.type = 109;
        }
        renderer.stech(codecInfo.type);
        FrameSample sample = new FrameSample();
        sample.qtech(codecInfo);
        // The decoder's output color format adjusts the sample before its frame and plane sizes
        // are passed to renderer.ech.
        int colorFormat = format.getInteger(MediaFormat.KEY_COLOR_FORMAT);
        sample.nativeTexAdaptColorFormat(colorFormat);
        renderer.ech(sample.width, sample.height,
                sample.planeWidth, sample.planeHeight);
    }

    @Override
    public void onBuffer(ByteBuffer output, MediaCodec.BufferInfo info) {
        // Each buffer takes at most one perf record; when there is one, stages 6 and 7 and event 8
        // are recorded around the render and the record returns to the pool, so it must not be
        // used after recyclePerf.
        AcsStatistic.AcsPerf perf = perfQueue.poll();
        if (perf != null) {
            MediaSession.getInstance().recordStage(perf, 6);
            MediaSession.getInstance().recordStage(perf, 7);

            if (canRender()) {
                renderer.tsch(output, texRotation);
            }

            MediaSession.getInstance().recordEvent(type, perf, 8);
            MemPool.recyclePerf(perf);
            // The keyframe report fires once while keyframeSent stays true, and only for a buffer
            // that had a perf record and a valid surface.
            if (surfaceValid && !keyframeSent) {
                keyframeSent = true;
                MediaSession.getInstance().reportKeyframe();
            }
        } else {
            // Buffers without a perf record are still drawn but produce no statistics and no
            // keyframe report.
            if (canRender()) {
                renderer.tsch(output, texRotation);
            }
        }
    }

    @Override
    public void release() {
        renderer.sq();
        super.release();
    }

    public void drawFrame() {
        if (renderer != null) {
            renderer.qtech();
        }
    }

    @Override
    public void initialize() {
        super.initialize();
        // A new EglRender is made on each initialize, and initCallbacks runs after it so
        // subclasses can rely on renderer being set.
        renderer = new EglRender();
        initCallbacks();
    }

    @Override
    public Surface getSurface() {
        // The orientation is written into config before renderer.ste is called; the flag passed is
        // true when GLESYuv is off.
        applyOrientation(config, getPrimaryOrientation());
        return renderer.ste(!config.getBoolean("GLESYuv"));
    }

    //* 设置渲染目标Surface
    public void configureSurface(Surface surface, int width, int height) {
        // Size is stored and the rotation recomputed even when the renderer is missing or the
        // Surface is invalid; only the hand-off to renderer.sqch is skipped then.
        surfaceWidth = width;
        surfaceHeight = height;
        updateTexRotation();
        if (renderer != null && surface.isValid()) {
            //* GLES设置目标surface和尺寸
            renderer.sqch(surface, surfaceWidth, surfaceHeight);
        }
    }

    public abstract void initCallbacks();


    // * 注册方向变化回调
    public final void registerOrientationCallback() {
        // The Point's x is stored as frame orientation on every call, and y is the packed
        // orientation; only a positive y that differs from the stored one clears rotationNeeded,
        // restarts playback when a config bundle exists, and recomputes texRotation.
        callbacks.put("changeOrientation", new ValueCallback() {
            @Override
            public void onValue(Object param) {
                if (param instanceof Point) {
                    final Point point = (Point) param;
                    setFrameOrientation(EglVideoPlayer.this, point.x);
                    int orientation = point.y;
                    if (orientation > 0 && getPackedOrientation(EglVideoPlayer.this) != orientation) {
                        setPackedOrientation(EglVideoPlayer.this, orientation);
                        setRotationNeeded(EglVideoPlayer.this, false);
                        Logger.log(EglVideoPlayer.this.name, CameraUtil.describe(getFrameOrientation(EglVideoPlayer.this),
                                getOrientation(EglVideoPlayer.this),
                                getScaleMode(EglVideoPlayer.this)) + ", mDrawable = " + isRotationNeeded(EglVideoPlayer.this));
                        if (getBundle(EglVideoPlayer.this) != null) {
                            restartPlayback(EglVideoPlayer.this);
                        }
                        updateTexRotation();
                    }
                }
            }
        });
    }

    public void updateTexRotation() {
        MediaInfo info = new MediaInfo();
        info.frameOrientation = getFrameOrientation(this);
        info.orientation = getOrientation(this);
        int scaleMode = getScaleMode(this);
        // The test is strictly width greater than height, so a square surface counts as portrait,
        // e.g. 1920x1080 gives landscape and 1080x1080 portrait.
        int orientation = surfaceWidth > surfaceHeight ? Configuration.ORIENTATION_LANDSCAPE : Configuration.ORIENTATION_PORTRAIT;
        texRotation = MediaHelper.nativeGetTexRotation(info, scaleMode, orientation);
        Logger.log(name, "nativeGetTexRotation(" +
                info.frameOrientation + ":" + MediaHelper.ixdevia(info.frameOrientation) + ", " +
                info.orientation + ":" + MediaHelper.ixdevia(info.orientation) + ", " +
                scaleMode + ":" + MediaHelper.qtech(scaleMode) + ", " +
                orientation + ":" + MediaHelper.ixdevia(orientation) + ") = " +
                texRotation + ":" + MediaHelper.sq(texRotation));
    }

    /**
     * Does nothing for a null bundle or an orientation of 0 or below. Otherwise it stores
     * orientation and, for landscape or portrait, reorders width and height so the long side is
     * width in landscape and height in portrait, e.g. width 720 and height 1280 become 1280x720
     * for landscape; any other positive value only stores orientation.
     */
    public static void applyOrientation(Bundle config, int orientation) {
        if (orientation > 0 && config != null) {
            config.putInt("orientation", orientation);
            int w = config.getInt("width");
            int h = config.getInt("height");
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                int max = Math.max(w, h);
                int min = Math.min(w, h);
                config.putInt("width", max);
                config.putInt("height", min);
            } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                int min = Math.min(w, h);
                int max = Math.max(w, h);
                config.putInt("width", min);
                config.putInt("height", max);
            }
        }
    }

    /**
     * Static accessors over inherited state, used by the changeOrientation callback and
     * updateTexRotation.
     */
    public static int getFrameOrientation(EglVideoPlayer player) {
        return player.frameOrientation;
    }

    public static int setFrameOrientation(EglVideoPlayer player, int v) {
        return player.frameOrientation = v;
    }

    /**
     * Orientation and scale mode come from the primary and secondary orientation getters
     * respectively.
     */
    public static int getOrientation(EglVideoPlayer player) {
        return player.getPrimaryOrientation();
    }

    public static int getScaleMode(EglVideoPlayer player) {
        return player.getSecondaryOrientation();
    }

    /**
     * The packed orientation field: the primary orientation in the low byte, the scale mode in the next.
     */
    public static int getPackedOrientation(EglVideoPlayer player) {
        return player.orientation;
    }

    public static int setPackedOrientation(EglVideoPlayer player, int v) {
        return player.orientation = v;
    }

    public static boolean isRotationNeeded(EglVideoPlayer player) {
        return player.rotationNeeded;
    }

    /**
     * Setters return the value they assign.
     */
    public static boolean setRotationNeeded(EglVideoPlayer player, boolean v) {
        return player.rotationNeeded = v;
    }

    public static Bundle getBundle(EglVideoPlayer player) {
        return player.config;
    }

    public static void restartPlayback(EglVideoPlayer player) {
        player.restart();
    }
}
