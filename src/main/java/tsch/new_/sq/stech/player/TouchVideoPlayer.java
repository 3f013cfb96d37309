/*
 * Base for players that forward touch input and keep it in step with the video's orientation.
 * Three named callbacks set the touch listener, replace the packed mode value and bind a view.
 * applyVideoSize reports the size to MediaSession in an order chosen by mode, then passes mode and
 * sub-mode to AcsInputEx. Touches reach the optional listener first and then, when forwarding is
 * enabled, the touch handler. accepts returns false for every sample.
 */
package tsch.new_.sq.stech.player;

import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

import com.nbc.acsdk.adapter.AcsInputEx;

import app.ui.input.InputSettings;
import cloud.brironor.sdk.player.ViewInputListener;
import sdk.media.stream.pipeline.BasePlayer;
import sdk.media.stream.pipeline.ValueCallback;
import stream.client.media.session.MediaSession;

public abstract class TouchVideoPlayer extends BasePlayer implements View.OnTouchListener {
    public final AcsInputEx touchHandler;
    /**
     * Read once at construction, so a later change to the input setting does not affect an
     * existing player.
     */
    public final boolean touchEnabled;
    // 低8位为模式，次8位为子模式
    public int packedState = -1;
    public View view;
    public ViewInputListener listener;

    public TouchVideoPlayer(String name) {
        super(name, 2, null);
        touchHandler = new AcsInputEx();
        touchEnabled = !InputSettings.getInstance().isTouchForwardingDisabled();
        registerCallbacks();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (listener != null) {
            listener.onTouch(v, event);
        }
        if (touchEnabled) {
            return touchHandler.onTouch(v, event);
        }
        // With forwarding off the event is still consumed by returning true.
        return true;
    }

    public abstract void bindView(View view);

    //* 获取原始视频尺寸成功，设置给触控模块
    public void applyVideoSize(int width, int height) {
        int mode = getMode();
        int sub = getSubMode();
        // Mode 1 sends the short side first and mode 2 the long side first, e.g. 1080x1920 gives
        // (1080, 1920) in mode 1 and (1920, 1080) in mode 2; other modes skip setVideoSize but
        // still reach try__3.
        if (mode == 1) {
            int short_side = width <= height ? width : height;
            int long_side = width <= height ? height : width;
            MediaSession.getInstance().setVideoSize(short_side, long_side);
        } else if (mode == 2) {
            int max = width > height ? width : height;
            int min = width > height ? height : width;
            MediaSession.getInstance().setVideoSize(max, min);
        }
        AcsInputEx.try__3(mode, sub);
    }

    @Override
    public boolean accepts(Object sample) {
        return false;
    }

    public final int getMode() {
        return packedState & 0x000000FF;
    }

    public final int getSubMode() {
        // Example: packedState 0x0201 gives mode 1 and sub-mode 2.
        return (packedState & 0x0000FF00) >> 8;
    }

    public final void registerCallbacks() {
        callbacks.put("setUICallback", new ValueCallback() {//触控
            @Override
            public void onValue(Object param) {
                if (param instanceof ViewInputListener) {
                    listener = (ViewInputListener) param;
                } else {
                    listener = null;
                }
            }
        });
        callbacks.put("changeOrientation", new ValueCallback() {
            @Override
            public void onValue(Object param) {
                if (param instanceof Point) {
                    // The Point's y replaces the whole packed state; the size is reapplied only
                    // while view is non-null.
                    packedState = ((Point) param).y;
                    if (view != null) {
                        applyVideoSize(view.getWidth(), view.getHeight());
                    }
                }
            }
        });
        callbacks.put("bindVideoView", new ValueCallback() {
            @Override
            public void onValue(Object param) {
                if (param instanceof View) {
                    // Any non-View argument, null included, is passed on as null so the subclass
                    // unbinds.
                    bindView((View) param);
                } else {
                    bindView(null);
                }
            }
        });
    }


}
