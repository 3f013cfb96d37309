package com.syvonix.lib.applet.media

import android.content.Context
import android.hardware.Camera
import android.os.Handler
import android.os.Looper
import com.syvonix.lib.applet.media.camera2.CameraFrameWriter
import com.syvonix.lib.applet.model.CameraHideParams
import plugin.runtime.support.internal.camera.CameraControl
import plugin.runtime.support.internal.component.camera.session.SessionHelper

/**
 * The applet's cameras: the handler their work runs on (the main thread's), one camera per page
 * (by webviewId) with its stored state, and the camera in use (the one last set up).
 */
object MainHandlerHolder {

    val handler: Handler? = Handler(Looper.getMainLooper())

    private val controls = HashMap<Int, CameraControl>()
    /** What a page asked of its camera (its flash), kept across hide and show. */
    private val states = HashMap<Int, CameraHideParams>()
    private val hidden = HashSet<Int>()
    private var currentWebviewId: Int? = null

    /** The camera of page [webviewId], made on first use; it becomes the camera in use. */
    fun getCameraControl(webviewId: Int, context: Context): CameraControl {
        currentWebviewId = webviewId
        return controls.getOrPut(webviewId) { CameraControl(webviewId, context) }
    }

    fun getCameraState(webviewId: Int): CameraHideParams = states.getOrPut(webviewId) { CameraHideParams("auto") }

    fun setHidden(webviewId: Int, hide: Boolean) {
        if (hide) hidden.add(webviewId) else hidden.remove(webviewId)
    }

    /** A page whose camera is not the one in use shares the device with the page using it. */
    fun isSharedCamera(webviewId: Int): Boolean = currentWebviewId != null && currentWebviewId != webviewId

    /** The device has a camera at all. */
    fun isSupported(): Boolean = Camera.getNumberOfCameras() > 0

    /** The camera in use; there must be one. */
    fun getCurrentCamera(): CameraControl = controls.getValue(currentWebviewId!!)

    fun withCamera(block: CameraControl.() -> Unit) {
        currentWebviewId?.let { controls[it] }?.block()
    }

    /** The frames of the camera in use go to [writer], started; false while no camera is in use. */
    fun listenFrames(writer: CameraFrameWriter): Boolean {
        val control = currentWebviewId?.let { controls[it] } ?: return false
        writer.start()
        control.setFrameListener(writer::pushFrame)
        return true
    }

    /** The page's camera APIs reach its camera through [sessionHelper]. */
    fun bindSession(webviewId: Int, sessionHelper: SessionHelper) {
        sessionHelper.cameraControl = controls[webviewId]
    }
}
