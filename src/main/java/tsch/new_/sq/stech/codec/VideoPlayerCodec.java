/*
 * Abstract base for MediaCodec video decoders that render into a Surface supplied by a subclass.
 * It registers named callbacks for the player listener, orientation changes, view binding, codec
 * id changes, buffering and the drawable flag. Orientation and codec changes rewrite config and
 * then reinitialize. startCodec always re-creates the MediaCodec, and configure opens it on the
 * surface only when that surface is valid. The first stream data requests a key frame, and the
 * first output with a valid surface tells the router it is ready.
 */
package tsch.new_.sq.stech.codec;

import android.graphics.Point;
import android.media.MediaCodec;
import android.os.Bundle;
import android.view.Surface;
import android.view.View;

import com.nbc.acsdk.core.AcsStatistic;
import com.nbc.acsdk.core.StreamSample;
import com.nbc.acsdk.widget.PlayerFragment;

import java.nio.ByteBuffer;

import cloud.brironor.sdk.player.PlayerListener;
import player.surface.Logger;
import app.media.pipeline.router.SampleRouter;
import sdk.media.stream.pipeline.CameraUtil;
import app.media.pipeline.stage.CodecUtil;
import sdk.media.stream.pipeline.MediaController;
import sdk.media.stream.pipeline.ValueCallback;

public abstract class VideoPlayerCodec extends Codec {
    /**
     * Set in configure; it gates the one-time ready notification in onOutputData.
     */
    public boolean surfaceValid;
    /**
     * Set true by initCodec and changed through the setDrawable callback; isReady requires it.
     */
    public boolean drawable;
    /**
     * Holds the latest checkRotation result, or the value computed by changeOrientation.
     */
    public boolean rotationNeeded;

    /**
     * -1 until initCodec reads both values from config.
     */
    public int frameOrientation = -1;
    public int orientation = -1;

    /**
     * Counts startCodec calls since the last successful rotation check.
     */
    public int resetCount = 0;
    public boolean keyframeSent;

    public VideoPlayerCodec(String name, MediaController parent) {
        super(name, 2, parent);
        initCallbacks();
    }

    private void initCallbacks() {
        callbacks.put("setPlayCallback", new ValueCallback() {
            @Override
            public void onValue(Object data) {
                // A null or any non-listener value clears the listener.
                if (data instanceof PlayerListener) {
                    frameRecorder = (PlayerListener) data;
                } else {
                    frameRecorder = null;
                }
            }
        });
        callbacks.put("changeOrientation", new ValueCallback() {
            @Override
            public void onValue(Object data) {
                if (data instanceof Point) {
                    Point point = (Point) data;
                    int x = point.x;
                    int y = point.y;

                    // y is the packed orientation. The callback ignores y <= 0, an unchanged
                    // value, or a call made before config exists. A positive x requests rotation
                    // only when the activity does not auto-rotate.
                    if (y > 0 && orientation != y && config != null) {
                        orientation = y;
                        rotationNeeded = x > 0 && !PlayerFragment.activityAutoRotate();
                        int primaryOrientation = getPrimaryOrientation();
                        Logger.debug(name, CameraUtil.formatOrientation(x, primaryOrientation, getSecondaryOrientation()) + ", mDrawable = " + rotationNeeded);

                        config.putInt("orientation", primaryOrientation);

                        int currentWidth = config.getInt("width");
                        int currentHeight = config.getInt("height");
                        // Primary 2 makes width the longer side and primary 1 makes height the
                        // longer side, so 1280x720 with primary 1 becomes 720 wide and 1280 high.
                        // Any other value leaves the size unchanged.
                        if (primaryOrientation == 2) {
                            config.putInt("width", Math.max(currentWidth, currentHeight));
                            config.putInt("height", Math.min(currentWidth, currentHeight));
                        } else if (primaryOrientation == 1) {
                            config.putInt("width", Math.min(currentWidth, currentHeight));
                            config.putInt("height", Math.max(currentWidth, currentHeight));
                        }
                        // Runs only after config holds the new orientation and size.
                        reinitialize();
                    }
                }
            }
        });
        callbacks.put("bindVideoView", new ValueCallback() {
            @Override
            public void onValue(Object data) {
                if (data instanceof View) {
                    bindView((View) data);
                } else {
                    bindView(null);
                }
            }
        });
        callbacks.put("changeCodecId", new ValueCallback() {
            @Override
            public void onValue(Object data) {
                if (config == null || !(data instanceof Integer)) {
                    return;
                }

                int oldCodec = config.getInt("codec");
                int newCodec = (Integer) data;
                // An unchanged id does nothing; the mime type is updated together with the codec
                // id.
                if (oldCodec != newCodec) {
                    config.putInt("codec", newCodec);
                    config.putString("mime", CodecUtil.getMimeType(newCodec));
                    reinitialize();
                }
            }
        });

        callbacks.put("buffering", new ValueCallback() {
            @Override
            public void onValue(Object data) {
                // Has an effect only while a listener is set.
                if (frameRecorder != null) {
                    syncMode = false;
                    frameRecorder.onBuffering(false);
                }
            }
        });

        callbacks.put("setDrawable", new ValueCallback() {
            @Override
            public void onValue(Object data) {
                // Unboxing throws for null, and the cast throws for a non-Boolean value.
                drawable = ((Boolean) data);
                Logger.debug(name, "setDrawable = " + drawable);
            }
        });
    }

    @Override
    public void startCodec() {
        // The count is incremented before it is logged, so the first reset logs times=1.
        Logger.debug(name, "[handleResetCodec] enter. times=" + (++resetCount));
        resetting = true;

        if (frameRecorder != null) {
            syncMode = false;
            frameRecorder.onBuffering(false);
        }

        resetState();

        Logger.debug(name, "re-create MediaCodec");
        // Unlike the audio decoder, this path always releases and re-creates the codec.
        CodecUtil.releaseCodec(name, mediaCodec);
        mediaCodec = CodecUtil.createMediaCodec(getCodecMime());

        // A successful rotation check restarts the reset count; otherwise the codec is flushed.
        if (checkRotation()) {
            resetCount = 0;
        } else {
            flush(true);
        }

        resetting = false;
        Logger.debug(name, "[handleResetCodec] leave.");
    }

    @Override
    public boolean configure(Bundle bundle) {
        Surface surface = getSurface();
        // If the surface is null or invalid, the codec is opened without a surface.
        surfaceValid = surface != null && surface.isValid();

        if (surfaceValid) {
            AcsStatistic.statsStreamingBegin("showKeyframe");
        }

        if (surface == null) {
            Logger.debug(name, "Surface=" + surface);
        } else {
            Logger.debug(name, "Surface=" + surface + ", isValid()=" + surfaceValid);
        }

        Logger.debug(name, bundle.toString());
        return openWithSurface(surfaceValid ? surface : null, bundle);
    }

    @Override
    public void dispatchStream(String desc, StreamSample sample) {
        Logger.info(name, desc + sample);

        // Only the first stream while configSent is clear triggers a key frame request.
        if (!configSent) {
            configSent = true;
            SampleRouter.getInstance().requestKeyframe();
        }
    }

    public abstract Surface getSurface();

    public abstract void bindView(View surface);

    @Override
    public void onOutputData(ByteBuffer buffer, MediaCodec.BufferInfo info) {
        super.onOutputData(buffer, info);

        // Notifies once per initCodec cycle, since initCodec clears keyframeSent.
        if (surfaceValid && !keyframeSent) {
            keyframeSent = true;
            SampleRouter.getInstance().notifyReady();
        }
    }

    @Override
    public boolean isReady() {
        return started && rotationNeeded && drawable;
    }

    @Override
    public void setPaused(boolean paused) {
        super.setPaused(paused);

        if (!paused) {
            syncMode = false;
            if (pendingResume) {
                postEvent(MSG_RESUME);
            }
        }
    }

    @Override
    public void initCodec() {
        super.initCodec();

        // Each init restores the flags and reloads both orientations from config.
        drawable = true;
        keyframeSent = false;
        surfaceValid = false;
        orientation = config.getInt("orientation");
        frameOrientation = config.getInt("frameOrientation");
    }

    @Override
    public boolean checkRotation() {
        // The assignment stores the base result in rotationNeeded and also returns it.
        return rotationNeeded = super.checkRotation();
    }

    // The orientation value packs the primary orientation in the low byte and a second one in the next byte.
    public int getPrimaryOrientation() {
        // 0x0201 gives primary 1 and secondary 2.
        return orientation & 0xFF;
    }

    public int getSecondaryOrientation() {
        return (orientation >> 8) & 0xFF;
    }
}
