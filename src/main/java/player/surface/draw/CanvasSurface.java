/*
 * Lets a drawer lock, fill and post a canvas without caring whether a SurfaceHolder or a bare
 * Surface backs it; a set holder takes priority.
 */
package player.surface.draw;

import android.graphics.Canvas;
import android.view.Surface;
import android.view.SurfaceHolder;

public class CanvasSurface {
    public Surface surface;
    public SurfaceHolder holder;

    public CanvasSurface(Surface surface) {
        this.surface = surface;
    }

    public Canvas lockCanvas() {

        if (holder != null){
            return holder.lockCanvas();
        }

        // A null dirty rect locks the whole surface.
        return surface.lockCanvas(null);
    }

    public void unlockCanvas(Canvas canvas) {

        // The validity check looks at surface even when posting goes through the holder.
        if (!surface.isValid()){
            return;
        }

        if (holder != null){
            holder.unlockCanvasAndPost(canvas);
        } else {
            surface.unlockCanvasAndPost(canvas);
        }
    }
}
