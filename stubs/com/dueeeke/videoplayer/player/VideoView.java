// Stand-in for DKPlayer (com.dueeeke.videoplayer.player.VideoView): a plain player view that decodes nothing and only keeps the play state, telling its controller of each change.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.BaseVideoController;

public class VideoView<P extends AbstractPlayer> extends FrameLayout {
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    public static final int STATE_BUFFERING = 6;
    public static final int STATE_BUFFERED = 7;

    public static final int PLAYER_NORMAL = 10;
    public static final int PLAYER_FULL_SCREEN = 11;

    public static final int SCREEN_SCALE_DEFAULT = 0;

    /** Holds the video surface and the controller. */
    protected FrameLayout mPlayerContainer;
    protected BaseVideoController mVideoController;
    protected String mUrl;
    protected int mCurrentPlayState = STATE_IDLE;
    protected int mCurrentScreenScaleType = SCREEN_SCALE_DEFAULT;
    protected long mCurrentPosition;
    protected boolean mIsMute;
    protected boolean mIsLooping;
    protected boolean mEnableAudioFocus = true;
    protected boolean mIsFullScreen;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPlayerContainer = new FrameLayout(context);
        addView(mPlayerContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    /** Starts from idle (preparing, prepared, playing) or resumes when paused. Nothing happens without a url. */
    public void start() {
        if (mCurrentPlayState == STATE_PAUSED || mCurrentPlayState == STATE_PREPARED
                || mCurrentPlayState == STATE_BUFFERED) {
            setPlayState(STATE_PLAYING);
            return;
        }
        if (mUrl == null || mUrl.isEmpty()) {
            return;
        }
        // start steps synchronously through preparing and prepared to playing without opening the
        // url, so the controller sees all three states in one call. DKPlayer's VideoView prepares
        // its decoder asynchronously and reports prepared and playing later.
        if (mCurrentPlayState == STATE_IDLE || mCurrentPlayState == STATE_ERROR
                || mCurrentPlayState == STATE_PLAYBACK_COMPLETED) {
            mCurrentPosition = 0;
            setPlayState(STATE_PREPARING);
            setPlayState(STATE_PREPARED);
            setPlayState(STATE_PLAYING);
        }
    }

    public void pause() {
        if (isPlaying()) {
            setPlayState(STATE_PAUSED);
        }
    }

    /**
     * Seeking only stores the position; with nothing playing, it never advances.
     */
    public void seekTo(long pos) {
        mCurrentPosition = Math.max(0, pos);
    }

    public boolean isPlaying() {
        return mCurrentPlayState == STATE_PLAYING;
    }

    public int getCurrentPlayState() {
        return mCurrentPlayState;
    }

    public boolean isMute() {
        return mIsMute;
    }

    /**
     * Mute, looping, audio focus and scale type are stored but change nothing here, as there is no
     * decoder or surface to apply them to.
     */
    public void setMute(boolean isMute) {
        mIsMute = isMute;
    }

    public void setLooping(boolean looping) {
        mIsLooping = looping;
    }

    public void setEnableAudioFocus(boolean enableAudioFocus) {
        mEnableAudioFocus = enableAudioFocus;
    }

    public void setScreenScaleType(int screenScaleType) {
        mCurrentScreenScaleType = screenScaleType;
    }

    public boolean isFullScreen() {
        return mIsFullScreen;
    }

    /**
     * Full screen here only flips the flag and tells the controller. DKPlayer's VideoView also
     * moves the player into the activity's decor view and hides the system bars.
     */
    public void startFullScreen() {
        if (!mIsFullScreen) {
            mIsFullScreen = true;
            if (mVideoController != null) mVideoController.setPlayerState(PLAYER_FULL_SCREEN);
        }
    }

    public void stopFullScreen() {
        if (mIsFullScreen) {
            mIsFullScreen = false;
            if (mVideoController != null) mVideoController.setPlayerState(PLAYER_NORMAL);
        }
    }

    public void releasePlayer() {
        mCurrentPosition = 0;
        setPlayState(STATE_IDLE);
    }

    public void setVideoController(BaseVideoController controller) {
        if (mVideoController != null) {
            mPlayerContainer.removeView(mVideoController);
        }
        mVideoController = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
            if (controller.getParent() == null) {
                mPlayerContainer.addView(controller, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
    }

    protected void setPlayState(int playState) {
        mCurrentPlayState = playState;
        if (mVideoController != null) {
            mVideoController.setPlayState(playState);
        }
    }
}
