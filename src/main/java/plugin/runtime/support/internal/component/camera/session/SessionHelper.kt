package plugin.runtime.support.internal.component.camera.session

import android.view.View
import plugin.runtime.support.internal.camera.CameraControl

/**
 * Joins a page's camera view to the camera session opened for it, once the camera opened.
 */
class SessionHelper(val view: View) {

    var cameraControl: CameraControl? = null
}
