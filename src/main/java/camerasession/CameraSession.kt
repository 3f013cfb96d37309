package camerasession

import android.content.Context

import com.syvonix.lib.applet.model.CameraParams
import com.google.zxing.Result
import vendor.camera.core.impl.device.CameraEngine

import java.io.File

/**
 * One camera of an applet page: attached to a camera engine, opened with the page's camera
 * params, then previewing, scanning, taking photos and recording.
 */
interface CameraSession {

    /** Where photos and videos are written. */
    interface CameraConfig {
        fun getPhotoDir(): File
        fun getVideoDir(): File
    }

    fun interface PreparedListener {
        fun onPrepared(session: CameraSession)
    }

    fun interface FrameListener {
        fun onFrame(nv21: ByteArray, width: Int, height: Int)
    }

    fun interface ResultListener {
        fun onResult(result: Result)
    }

    interface PhotoCallback {
        fun onPhotoSaved(path: String)
        fun onPhotoFailed(error: Throwable)
    }

    interface VideoCallback {
        fun onVideoSaved(path: String)
        fun onVideoFailed(error: Throwable)
    }

    /**
     * This empty companion lets extension functions be declared on CameraSession itself.
     */
    companion object

    fun getCameraId(): Int
    fun getPhotoPath(): String?
    fun getVideoPath(): String?
    fun isRecording(): Boolean
    fun isOpened(): Boolean
    fun isFlashOnOrOpen(): Boolean

    fun attachCamera(camera: CameraEngine, config: CameraConfig, onPrepared: PreparedListener)
    fun open(context: Context, params: CameraParams, openResult: (Boolean) -> Unit)
    fun close()
    fun setFlashMode(flashMode: String)
    fun setZoom(zoom: Float)
    fun setFrameSize(frameSize: String)
    fun setFrameListener(frameListener: FrameListener)
    fun setResultListener(listener: ResultListener)

    fun startRecord()
    /**
     * The callback may be omitted; it defaults to null.
     */
    fun stopRecord(callback: VideoCallback? = null)
    fun takePhoto(quality: String, onTaken: PhotoCallback)
    fun startPreview()
    fun stopPreview()
    fun pauseCamera()
    /**
     * The callback is optional and defaults to null.
     */
    fun resumeCamera(onReopened: ((Boolean) -> Unit)? = null)
    fun releaseCamera()
}
