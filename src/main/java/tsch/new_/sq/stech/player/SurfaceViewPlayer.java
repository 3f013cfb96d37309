/*
 * Plays decoded video into a SurfaceView's surface. bindView registers this player as the holder's
 * callback. The callbacks then mark the surface valid on creation and restart the player on every
 * size change. On destruction they report error 101 when resetCount is 0 or less.
 */
package tsch.new_.sq.stech.player;

import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import player.surface.Logger;
import sdk.media.stream.pipeline.MediaController;
import tsch.new_.sq.stech.codec.VideoPlayerCodec;

public final class SurfaceViewPlayer extends VideoPlayerCodec implements SurfaceHolder.Callback {
    public SurfaceView surfaceView;

    public SurfaceViewPlayer(MediaController controller) {
        super("SurfaceViewPlayer", controller);
    }

    @Override
    public Surface getSurface() {
        return surfaceView != null ? surfaceView.getHolder().getSurface() : null;
    }

    @Override
    public void bindView(View view) {
        if (view instanceof SurfaceView) {
            // Binding the same view again does nothing; a different view first detaches the old
            // one through the null path, then registers this callback and restarts at once if its
            // surface is already valid.
            if (view != surfaceView) {
                bindView(null);
                surfaceView = (SurfaceView) view;
                surfaceView.getHolder().addCallback(this);
                Surface surface = getSurface();
                if (surface != null && surface.isValid()) {
                    restart();
                }
            }
        } else {
            // Any non-SurfaceView argument, null included, unbinds.
            if (surfaceView != null) {
                surfaceView.getHolder().removeCallback(this);
                surfaceView = null;
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Logger.log(name, "surfaceCreated()");
        setSurfaceValid(true);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Logger.logFormat(name, "surfaceChanged(%d, %d)", width, height);
        restart();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Logger.log(name, "surfaceDestroyed(), resetCount:" + resetCount);
        if (resetCount <= 0) {
            reportError(101);
        }
    }
}
