/*
 * Connects a SurfaceView to the EGL video player. It reports surface size changes as message 105,
 * which carries the width, height and Surface, and surface loss as message 106. bindView attaches
 * this object as the holder callback. initCallbacks then sends the current surface at once if it
 * is already valid, because a surface created before the callback was added is not reported again.
 */
package tsch.new_.sq.stech.player;

import android.graphics.Rect;
import android.os.Message;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import sdk.media.stream.pipeline.MediaController;
import player.surface.Logger;

public final class GLSurfaceViewPlayer extends EglVideoPlayer implements SurfaceHolder.Callback {

    public SurfaceView surfaceView;

    public GLSurfaceViewPlayer(MediaController parent) {
        super("GLSurfaceViewPlayer", parent);
    }

    @Override
    public void bindView(View v) {
        if (v instanceof SurfaceView){
            if (v != surfaceView) {
                // Unbinding first takes this callback off any earlier view before the new one is
                // attached.
                bindView(null);

                surfaceView = (SurfaceView) v;
                surfaceView.getHolder().addCallback(this);

                initCallbacks();
            }
        } else {
            if (surfaceView != null) {
                surfaceView.getHolder().removeCallback(this);
                surfaceView = null;
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        Logger.log(name, "surfaceCreated()");
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int width, int height) {
        Logger.logFormat(name, "surfaceChanged(%d, %d)", width, height);
        // Each size change sends the holder's Surface with the new size, using sendNow.
        sendNow(Message.obtain(null, 105, width, height, surfaceHolder.getSurface()));
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        Logger.log(name, "surfaceDestroyed()");
        // Message 106 tells the player the surface is gone, so it stops drawing to it.
        sendWhat(106);
    }

    @Override
    public void initCallbacks() {
        if(surfaceView != null) {
            Surface surface = surfaceView.getHolder().getSurface();
            if(surface != null && surface.isValid()) {
                // The holder's surface frame gives the size, because no surfaceChanged call comes
                // for a surface that already exists.
                Rect bound = surfaceView.getHolder().getSurfaceFrame();
                sendNow(Message.obtain(null, 105, bound.width(), bound.height(), surface));
            }
        }
    }
}
