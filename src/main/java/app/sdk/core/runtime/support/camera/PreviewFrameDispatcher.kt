/*
 * A camera preview callback that hands each non-null frame, along with the current preview size,
 * to every FrameCallback registered on the CameraPreview.
 */
package app.sdk.core.runtime.support.camera

import android.hardware.Camera
import app.media.av.kit.core.camera.FrameCallback
import com.syvonix.lib.applet.media.camera.CameraPreview
import java.util.LinkedList

internal class PreviewFrameDispatcher(private val camera: CameraPreview) : Camera.PreviewCallback {

    private val callbacks = LinkedList<FrameCallback>()

    override fun onPreviewFrame(data: ByteArray?, camera: Camera?) {
        if (data != null) {
            // Callbacks are gathered into this private list and cleared afterwards, so a callback
            // that changes the preview's collection does not disturb the loop.
            callbacks.addAll(this.camera.previewCallbacks)
            for (callback in callbacks) {
                callback.onFrame(data, this.camera.previewSize)
            }
            callbacks.clear()
        }
    }
}
