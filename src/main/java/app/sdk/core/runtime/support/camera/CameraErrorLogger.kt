/*
 * A shared camera error callback that only logs the error code under the CameraPreview tag,
 * without releasing or resetting the camera.
 */
package app.sdk.core.runtime.support.camera

import android.hardware.Camera
import com.syvonix.lib.applet.media.camera.CameraPreview
import com.syvonix.lib.applet.modules.log.FLog

internal object CameraErrorLogger : Camera.ErrorCallback {

    override fun onError(error: Int, camera: Camera?) {
        FLog.d(CameraPreview.TAG, "camera onError: $error")
    }
}
