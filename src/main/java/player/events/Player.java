package player.events;

import android.graphics.Bitmap;
import android.view.Surface;

import app.media.video.if_.OnPrepared;

import androidx.annotation.Nullable;

import org.jetbrains.annotations.NotNull;

/**
 * A video player as a page sees it: its state, its controls and its listeners; each nested
 * listener receives the Player that raised the event, never null.
 */
public interface Player {
    interface ResizeListener {
        void onResize(@NotNull Player mp, int width, int height);
    }

    interface StopListener {
        void onStop(@NotNull Player mp);
    }

    interface CompletionListener {
        void onCompletion(@NotNull Player mp);
    }

    interface PreparedListener {
        void onPrepared(@NotNull Player mp);
    }

    interface ErrorListener {
        void onError(@NotNull Player mp, int what, int extra, String message);
    }

    interface PositionListener {
        void onPosition(@NotNull Player mp, int position, int duration);
    }

    interface VideoSizeListener {
        void onVideoSizeChanged(@NotNull Player mp, int width, int height);
    }

    interface BufferingListener {
        void onBufferingUpdate(@NotNull Player mp, int percent);
    }

    /** States as the player service's players have them: 0 idle ... 4 playing, 5 paused ... 8 released, -1 error. */
    interface StateListener {
        void onState(@NotNull Player mp, int state);
    }

    interface InfoListener {
        void onInfo(@NotNull Player mp, int what, int extra);
    }

    interface SeekCompleteListener {
        void onSeekComplete(@NotNull Player mp);
    }

    interface FrameCaptureListener {
        /**
         * The bitmap may be null, so read status before using it.
         */
        void onFrameCaptured(@NotNull Player mp, boolean status, @Nullable Bitmap bitmap);
    }

    String getPlayerId();

    int getCurrentPosition();

    int getDuration();

    int getVideoWidth();

    int getVideoHeight();

    boolean isPlaying();

    boolean isPaused();

    boolean isMuted();

    /** Playing without a picture while its page is away. */
    boolean isInBackground();

    int getPageId();

    int getState();

    /** The player's name in logs. */
    String getTag();

    /** The last frame kept for the poster, null when there is none. */
    @Nullable
    Bitmap getPoster();

    void setPlaybackInfo(@Nullable String name, @Nullable String src, int duration);

    void setSurface(@Nullable Surface surface);

    void setLooping(boolean looping);

    void setMuted(boolean muted);

    void setPlaybackSpeed(float speed);

    void setCurrentSource(@Nullable String source);

    void loadPlayerAsync(@Nullable OnPrepared listener);

    void startPlayback();

    void pausePlayback();

    void stopPlayback();

    void seekTo(int position);

    void resetPlayer();

    void releasePlayer();

    void startBackground();

    void stopBackgroundPlayback(@Nullable Surface surface);

    /** The page showing the video paused and came back. */
    void onPauseView();

    void resumeVideoView();

    void notifyError(@Nullable String errorMsg);

    void addStateListener(@NotNull StateListener listener);

    void removeStateListener(@NotNull StateListener listener);

    void addPositionListener(@NotNull PositionListener listener);

    void removePositionListener(@NotNull PositionListener listener);

    void addInfoListener(@NotNull InfoListener listener);

    void removeInfoListener(@NotNull InfoListener listener);

    void addErrorListener(@NotNull ErrorListener listener);

    void removeErrorListener(@NotNull ErrorListener listener);

    void addBufferingListener(@NotNull BufferingListener listener);

    void removeBufferingListener(@NotNull BufferingListener listener);

    void addSeekCompleteListener(@NotNull SeekCompleteListener listener);

    void addBackgroundPlaybackListener(@NotNull FrameCaptureListener listener);

    void removeBackgroundPlaybackListener(@NotNull FrameCaptureListener listener);
}
