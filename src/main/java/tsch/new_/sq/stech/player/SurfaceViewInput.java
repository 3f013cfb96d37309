/*
 * Sends the size of a SurfaceView to the input layer and to the video layout. It also routes the
 * view's key and touch events to the inherited handlers. bindView swaps the view and its listeners
 * and then pushes the current size at once. surfaceChanged applies later size changes.
 */
package tsch.new_.sq.stech.player;

import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.nbc.acsdk.core.AcsInput;

public final class SurfaceViewInput extends TouchVideoPlayer implements SurfaceHolder.Callback {

    public SurfaceViewInput() {
        super("SurfaceViewInput");
    }

    @Override
    public void bindView(View v) {
        if (v instanceof SurfaceView){
            if (v != view) {
                bindView(null);
                // The inherited view field is set here, and later holder lookups cast it back to
                // SurfaceView.
                view = v;
                ((SurfaceView) view).getHolder().addCallback(this);
                view.setOnKeyListener(touchHandler);
                view.setOnTouchListener(this);
            }
            // This runs even when the same view is bound again, so its current size is pushed;
            // before layout it is zero and ignored.
            surfaceChanged(null, 0, view.getWidth(), view.getHeight());
        } else {
            if (view != null) {
                ((SurfaceView) view).getHolder().removeCallback(this);
                view.setOnKeyListener(null);
                view.setOnTouchListener(null);
                view = null;
            }
        }
    }


    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {

    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int width, int height) {
        // A zero or negative size, as before layout, leaves the input size and video layout as
        // they were.
        if(width > 0 && height > 0){
            AcsInput.setViewSize(width, height);
            applyVideoSize(width, height);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {

    }
}
