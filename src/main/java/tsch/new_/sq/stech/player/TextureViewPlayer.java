/*
 * Connects a TextureView to the codec-based video player as its output surface. getSurface wraps
 * the view's current SurfaceTexture in a new Surface each time it is called. bindView and the
 * texture callbacks use it through setReady, refreshSurface and message 101. If the parent
 * controller implements SurfaceTextureListener, each texture event is also passed on to it.
 */
package tsch.new_.sq.stech.player;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import sdk.media.stream.pipeline.MediaController;
import tsch.new_.sq.stech.codec.VideoPlayerCodec;
import player.surface.Logger;

public final class TextureViewPlayer extends VideoPlayerCodec implements TextureView.SurfaceTextureListener {

    public TextureView textureView;
    public TextureView.SurfaceTextureListener userListener;

    public TextureViewPlayer(MediaController parent) {
        super("TextureViewPlayer", parent);
    }

    @Override
    public void bindView(View v) {
        if (v instanceof TextureView){
            if (v != textureView) {
                bindView(null);
                textureView = (TextureView) v;
                textureView.setSurfaceTextureListener(this);
                if(parent instanceof TextureView.SurfaceTextureListener) {
                    userListener = (TextureView.SurfaceTextureListener) parent;
                }

                // The Surface here only checks whether the texture is usable and is released at
                // once. If it is valid, refreshSurface picks up an existing texture whose
                // available callback has already fired.
                Surface surface = getSurface();
                boolean valid = surface != null && surface.isValid();
                if(surface != null) {
                    surface.release();
                }
                if(valid) {
                    refreshSurface();
                }
            }
        } else {
            if (textureView != null) {
                textureView.setSurfaceTextureListener(null);
                userListener = null;
                textureView = null;
            }
        }
    }


    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        Logger.logFormat(name, "onSurfaceTextureAvailable(%d, %d)", width, height);

        // The first texture only marks the player ready; refreshSurface runs for later size
        // changes or for a rebind.
        setReady(true);

        if(userListener != null)
            userListener.onSurfaceTextureAvailable(surfaceTexture, width, height);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        Logger.log(name, "onSurfaceTextureDestroyed(), resetCount:" + resetCount);
        // Message 101 is sent only while resetCount is zero or below.
        if (resetCount <= 0) {
            sendWhat(101);
        }

        // With no user listener, true is returned, so the view releases the SurfaceTexture.
        return userListener != null ? userListener.onSurfaceTextureDestroyed(surfaceTexture) : true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        Logger.logFormat(name, "onSurfaceTextureSizeChanged(%d, %d)", width, height);
        refreshSurface();

        if(userListener != null)
            userListener.onSurfaceTextureSizeChanged(surfaceTexture, width, height);
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        if(userListener != null)
            userListener.onSurfaceTextureUpdated(surfaceTexture);
    }

    @Override
    public Surface getSurface() {
        Surface surface = null;
        SurfaceTexture surfaceTexture;
        // The result is null when no view is bound or its texture does not yet exist; otherwise
        // each call gives a new Surface, and the caller owns it.
        if (textureView != null && (surfaceTexture = textureView.getSurfaceTexture()) != null) {
            surface = new Surface(surfaceTexture);
        }
        return surface;
    }
}
