// Stand-in for DKPlayer's ready-made controller components (com.dueeeke.videocontroller.component): the cover before playback.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;

/** A thumbnail over the player, shown while idle and hidden once playback is under way. */
public class PrepareView extends FrameLayout implements IControlComponent {
    public final ImageView thumbView;

    public PrepareView(Context context) {
        this(context, null);
    }

    public PrepareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbView = new ImageView(context);
        thumbView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumbView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * attach keeps no wrapper in this stub, so a tap on the cover cannot start playback.
     * DKPlayer's PrepareView has a start button that plays the video.
     */
    @Override public void attach(ControlWrapper controlWrapper) {}

    @Override public View getView() {
        return this;
    }

    @Override public void onVisibilityChanged(boolean isVisible, Animation anim) {}

    @Override public void onPlayStateChanged(int playState) {
        setVisibility(playState == VideoView.STATE_IDLE ? VISIBLE : GONE);
    }

    @Override public void onPlayerStateChanged(int playerState) {}

    @Override public void setProgress(int duration, int position) {}

    @Override public void onLockStateChanged(boolean isLocked) {}
}
