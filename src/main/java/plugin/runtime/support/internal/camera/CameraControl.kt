package plugin.runtime.support.internal.camera

import android.content.Context
import com.google.zxing.Result
import com.syvonix.lib.applet.media.CameraController
import com.syvonix.lib.applet.media.MainHandlerHolder
import com.syvonix.lib.applet.media.camera.CameraPreview
import com.syvonix.lib.applet.model.CameraParams
import camerasession.CameraSession
import vendor.camera.core.impl.device.CameraEngine
import java.io.File

/**
 * The camera of one page as its camera view uses it: set up over the view's preview (an engine
 * attached to the page's camera session), opened with the page's params, then flash, facing,
 * frame size, scanning and the pause/resume the view's focus drives.
 */
class CameraControl(webviewId: Int, context: Context) {

    interface OnReadyListener {
        fun onReady(wrapper: CameraControl)
    }

    interface OnScanListener {
        fun onScan(result: Result)
    }

    /** Photos go to the temp folder, videos to the persistent one. */
    class OutputPaths(val tempDir: File, val persistDir: File) : CameraSession.CameraConfig {
        override fun getPhotoDir(): File = tempDir
        override fun getVideoDir(): File = persistDir
    }

    private val session = CameraController(webviewId, context, MainHandlerHolder.handler!!)

    /** Setting it sets the camera's flash. */
    var flashMode: String = "auto"
        set(value) {
            field = value
            session.setFlashMode(value)
        }

    /** [listener] hears once the session has the view's camera. */
    fun setupCamera(preview: CameraPreview, paths: OutputPaths, listener: OnReadyListener) {
        session.attachCamera(CameraEngine(preview), paths) { listener.onReady(this) }
    }

    fun openCamera(context: Context, params: CameraParams, openResult: (Boolean) -> Unit) {
        flashMode = params.flash
        session.open(context, params, openResult)
    }

    /** Each preview frame (NV21, width, height) goes to [listener] with the camera's side and frame size. */
    fun setFrameListener(listener: (ByteArray, Int, Int, String, String) -> Unit) = session.setFrameListener { frame, width, height ->
        listener(frame, width, height, session.getVideoPath() ?: "back", session.getPhotoPath() ?: "medium")
    }

    fun setScanListener(listener: OnScanListener) {
        session.setResultListener { listener.onScan(it) }
    }

    /** After the view's place changed: the zoom starts over. */
    fun resetState() {
        session.setZoom(1f)
    }

    /** Turns to the other camera (front or back). */
    fun switchCamera() = session.startPreview()

    fun setFrameSize(frameSize: String) = session.setFrameSize(frameSize)

    fun isRecording(): Boolean = session.isRecording()

    fun isFlashOn(): Boolean = session.isFlashOnOrOpen()

    fun stopRecord() = session.stopRecord()

    /** Closes the camera until [resumeCamera]. */
    fun releaseCamera() = session.pauseCamera()

    fun resumeCamera(onReopened: (Boolean) -> Unit) = session.resumeCamera(onReopened)
}
