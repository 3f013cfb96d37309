/*
 * Hands a TextureView's surface to a VideoPlayer. When the texture becomes available, the player's
 * surface is set and any waiting surface callback runs once with it. Size changes and frame
 * updates are ignored.
 */
package app.media.video.if_

import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView
import com.syvonix.lib.applet.media.video.VideoPlayer

internal class VideoTextureListener(private val videoPlayer: VideoPlayer) : TextureView.SurfaceTextureListener {

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {

    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {

    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        // Any callback still waiting for a surface is dropped.
        VideoPlayer.setSurfaceCallback(videoPlayer, null)
        // Returning false leaves releasing the SurfaceTexture to the caller instead of the
        // TextureView.
        return false
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        VideoPlayer.setSurface(videoPlayer, Surface(surface))
        // The pending callback receives the new surface once and is then dropped
        VideoPlayer.getSurfaceCallback(videoPlayer)?.invoke(VideoPlayer.getSurface(videoPlayer)!!)
        VideoPlayer.setSurfaceCallback(videoPlayer, null)
    }

}
