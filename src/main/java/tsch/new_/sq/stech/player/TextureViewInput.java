/*
 * Sends the size of a TextureView to the input layer and to the video layout. It also routes the
 * view's key and touch events to the inherited handlers. bindView does not set this object as the
 * view's SurfaceTextureListener. It calls onSurfaceTextureSizeChanged itself with the view's
 * current size, which is the path to setViewSize that this file shows.
 */
package tsch.new_.sq.stech.player;

import android.graphics.SurfaceTexture;
import android.view.TextureView;
import android.view.View;

import com.nbc.acsdk.core.AcsInput;

public final class TextureViewInput extends TouchVideoPlayer implements TextureView.SurfaceTextureListener {

    public TextureViewInput() {
        super("TextureViewInput");
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Returning true lets the TextureView release its SurfaceTexture.
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        // A zero or negative size, such as a view not yet laid out, is skipped.
        if(width > 0 && height > 0){
            AcsInput.setViewSize(width, height);
            applyVideoSize(width, height);
        }
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

    }

    @Override
    public void bindView(View v) {
        if (v instanceof TextureView){
            if (v != view) {
                bindView(null);
                view = v;
                view.setOnKeyListener(touchHandler);
                view.setOnTouchListener(this);
            }
            // A null texture is passed because the size handler uses only the width and height.
            onSurfaceTextureSizeChanged(null, view.getWidth(), view.getHeight());
        } else {
            if (view != null) {
                view.setOnKeyListener(null);
                view.setOnTouchListener(null);
                view = null;
            }
        }
    }
}
