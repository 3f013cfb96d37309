/*
 * Tracks the TextureView's surface size on the CameraPreview and runs that preview's deferred task
 * once the surface becomes available. The task is cleared after running, so it runs only once per
 * assignment. Size changes update the stored size without running anything.
 */
package app.sdk.core.runtime.support.camera

import android.graphics.SurfaceTexture
import android.view.TextureView
import com.syvonix.lib.applet.media.camera.CameraPreview

internal class SurfaceTextureHandler(private val surfaceHost: CameraPreview) :
        TextureView.SurfaceTextureListener {

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        // The size is stored before the pending task runs, so the task sees the new dimensions.
        surfaceHost.surfaceSize.set(width, height)
        surfaceHost.pendingTask?.run()
        surfaceHost.pendingTask = null
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        surfaceHost.surfaceSize.set(width, height)
    }

    /**
     * Returning true lets the TextureView release the SurfaceTexture itself.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }
}
