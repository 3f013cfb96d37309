/*
 * Forwards TextureView surface lifecycle events to a VideoPlayerView and logs each one. A new
 * Surface is wrapped around the SurfaceTexture each time it becomes available, and frame updates
 * are ignored.
 */
package app.media.video.if_

import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView
import com.syvonix.lib.applet.media.video.VideoPlayerView
import com.syvonix.lib.applet.modules.log.FLog

internal class VideoSurfaceListener(
    private val player: VideoPlayerView
) : TextureView.SurfaceTextureListener {
    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        FLog.d("VideoView", "onSurfaceTextureSizeChanged")
        VideoPlayerView.onSurfaceSizeChanged(player)
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        FLog.d("VideoView", "onSurfaceTextureDestroyed")
        player.onSurfaceDestroyed()
        // Returning true lets the TextureView release the SurfaceTexture itself after this
        // returns.
        return true
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        FLog.d("VideoView", "onSurfaceTextureAvailable")
        player.onSurfaceAvailable(Surface(surface))
    }

}
