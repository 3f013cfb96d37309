package player.events;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import org.jetbrains.annotations.NotNull;

/**
 * Read-only playback state; each nested listener receives the Player that raised the event, never
 * null.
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
        void onPosition(@NotNull Player mp, int position);
    }

    interface VideoSizeListener {
        void onVideoSizeChanged(@NotNull Player mp, int width, int height);
    }

    interface BufferingListener {
        void onBuffering(@NotNull Player mp, int percent);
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
}
