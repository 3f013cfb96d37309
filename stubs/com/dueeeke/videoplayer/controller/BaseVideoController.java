// Stand-in for DKPlayer (com.dueeeke.videoplayer.controller): the controller view that lays out its components and passes player changes on.
package com.dueeeke.videoplayer.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.player.VideoView;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BaseVideoController extends FrameLayout {
    /** Each component, with whether it is kept out of this view (true: its view lives elsewhere). */
    protected final Map<IControlComponent, Boolean> mControlComponents = new LinkedHashMap<>();
    protected ControlWrapper mControlWrapper;
    protected boolean mShowing;
    protected boolean mEnableOrientation = true;

    public BaseVideoController(Context context) {
        this(context, null);
    }

    public BaseVideoController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    protected abstract int getLayoutId();

    protected void initView() {
        if (getLayoutId() != 0) {
            LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        }
    }

    /** Called by VideoView when the controller is set. */
    public void setMediaPlayer(VideoView<?> player) {
        mControlWrapper = new ControlWrapper(player, this);
        for (IControlComponent component : mControlComponents.keySet()) {
            component.attach(mControlWrapper);
        }
    }

    public void addControlComponent(IControlComponent component) {
        addControlComponent(component, false);
    }

    public void addControlComponent(IControlComponent component, boolean isDissociate) {
        mControlComponents.put(component, isDissociate);
        if (mControlWrapper != null) {
            component.attach(mControlWrapper);
        }
        View view = component.getView();
        if (view != null && !isDissociate && view.getParent() == null) {
            addView(view, 0);
        }
    }

    public void removeControlComponent(IControlComponent component) {
        View view = component.getView();
        if (view != null && !Boolean.TRUE.equals(mControlComponents.get(component)) && view.getParent() == this) {
            removeView(view);
        }
        mControlComponents.remove(component);
    }

    /**
     * The orientation flag is only stored here. DKPlayer's controller uses it to follow device
     * rotation into and out of full screen.
     */
    public void setEnableOrientation(boolean enableOrientation) {
        mEnableOrientation = enableOrientation;
    }

    public boolean isShowing() {
        return mShowing;
    }

    /** Called by VideoView on each play state change. */
    public void setPlayState(int playState) {
        // Components hear only play-state and player-state changes here. This stub never calls
        // setProgress, onVisibilityChanged or onLockStateChanged, which DKPlayer's controller
        // drives from its progress timer, its show and hide logic and its lock.
        for (IControlComponent component : mControlComponents.keySet()) {
            component.onPlayStateChanged(playState);
        }
        onPlayStateChanged(playState);
    }

    /** Called by VideoView when it enters or leaves full screen. */
    public void setPlayerState(int playerState) {
        for (IControlComponent component : mControlComponents.keySet()) {
            component.onPlayerStateChanged(playerState);
        }
        onPlayerStateChanged(playerState);
    }

    protected void onPlayStateChanged(int playState) {
        if (playState == VideoView.STATE_IDLE) {
            mShowing = false;
        }
    }

    protected void onPlayerStateChanged(int playerState) {
    }

    /** Back to the idle look. */
    protected void reset() {
        mShowing = false;
        setPlayState(VideoView.STATE_IDLE);
    }
}
