/*
 * Connects a TextureView to the EGL video player. Each time the texture becomes available or
 * changes size, it wraps the texture in a new Surface and sends it with the size as message 105.
 * When the texture is destroyed, it sends message 106. If the parent controller is also a
 * SurfaceTextureListener, every event is passed on to it, because the view takes only one listener
 * and this object holds that place.
 */
package tsch.new_.sq.stech.player;

import android.graphics.SurfaceTexture;
import android.os.Message;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import sdk.media.stream.pipeline.MediaController;
import player.surface.Logger;

public final class GLTextureViewPlayer extends EglVideoPlayer implements TextureView.SurfaceTextureListener {

    public TextureView textureView;
    public TextureView.SurfaceTextureListener userListener;

    public GLTextureViewPlayer(MediaController parent) {
        super("GLTextureViewPlayer", parent);
    }

    @Override
    public void bindView(View v) {
        if(v instanceof TextureView) {
            if(v != textureView) {
                bindView(null);
                textureView = (TextureView) v;
                // Setting this object as the listener replaces any listener already set on the
                // view.
                textureView.setSurfaceTextureListener(this);
                // The parent is picked up as userListener only if it implements the listener
                // interface; otherwise events stop here.
                if(parent instanceof TextureView.SurfaceTextureListener) {
                    userListener = (TextureView.SurfaceTextureListener) parent;
                }

                // If the texture already exists, onSurfaceTextureAvailable will not fire for it,
                // so initCallbacks sends it straight away.
                initCallbacks();
            }
        } else {
            if(textureView != null) {
                textureView.setSurfaceTextureListener(null);
                userListener = null;
                textureView = null;
            }
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        Logger.logFormat(name, "onSurfaceTextureAvailable(%d, %d)", width, height);
        // A new Surface wraps the texture on every event; the receiver of message 105 holds it.
        sendNow(Message.obtain(null, 105, width, height, new Surface(surfaceTexture)));

        if(userListener != null) {
            userListener.onSurfaceTextureAvailable(surfaceTexture, width, height);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        Logger.log(name, "onSurfaceTextureDestroyed()");
        sendWhat(106);

        // With no user listener, true is returned, which under the TextureView contract lets the
        // view release the SurfaceTexture.
        return userListener != null ? userListener.onSurfaceTextureDestroyed(surfaceTexture) : true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        Logger.logFormat(name, "onSurfaceTextureSizeChanged(%d, %d)", width, height);
        sendNow(Message.obtain(null, 105, width, height, new Surface(surfaceTexture)));

        if(userListener != null) {
            userListener.onSurfaceTextureSizeChanged(surfaceTexture, width, height);
        }
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        if(userListener != null) {
            userListener.onSurfaceTextureUpdated(surfaceTexture);
        }
    }

    @Override
    public void initCallbacks() {
        if(textureView != null) {
            SurfaceTexture surfaceTexture = textureView.getSurfaceTexture();
            if(surfaceTexture != null) {
                Surface surface = new Surface(surfaceTexture);
                if(surface.isValid()) {
                    // The view's current size is used here, because no size callback gives one for
                    // a texture that already exists.
                    sendNow(Message.obtain(null, 105, textureView.getWidth(), textureView.getHeight(), surface));
                }
            }
        }
    }
}
