package camerasession

import android.content.Context

import com.syvonix.lib.applet.model.CameraParams
import com.google.zxing.Result

import java.io.File

interface CameraSession {
    fun interface SessionCallback {
        fun onSession(session: CameraSession)
    }

    /**
     * Photos and videos are written to separate directories; both are given to bind().
     */
    class OutputDirs(
        val photoDir: File,
        val videoDir: File,
    )

    fun interface PreviewDataCallback {
        fun onPreviewData(data: ByteArray, width: Int, height: Int)
    }

    interface PhotoCallback {
        fun onSuccess(path: String)
        fun onError(error: Throwable)
    }

    interface RecordCallback {
        fun onSuccess(path: String)
        fun onError(error: Throwable)
    }

    fun interface ScanCallback {
        fun onScan(result: Result)
    }

    /**
     * This empty companion lets extension functions be declared on CameraSession itself.
     */
    companion object

    val isRecording: Boolean

    val videoPath: String?
    val photoPath: String?
    val isOpened: Boolean

    val isFlashOn: Boolean
    /**
     * This is an Int, while CameraController.open() takes the id as a String.
     */
    val cameraId: Int

    fun resetState()
    fun open(context: Context, params: CameraParams, callback: (success: Boolean) -> Unit)
    fun close()
    fun setFlashMode(flashMode: String)

    fun setZoom(zoom: Float)

    fun setScanCallback(callback: ScanCallback)

    fun startRecord()
    /**
     * stopCallback may be omitted; it defaults to null.
     */
    fun stopRecord(stopCallback: RecordCallback? = null)
    fun takePhoto(path: String, callback: PhotoCallback)
    fun startPreview()
    fun stopPreview()
    fun setPreviewDataCallback(callback: PreviewDataCallback)
    fun setOutputPath(path: String)
    /**
     * The callback is optional and defaults to null.
     */
    fun resumeCamera(callback: ((success: Boolean) -> Unit)? = null)
    fun releaseCamera()

    /***
     * 绑定 CameraController 与 OutputDirs
     */
    fun bind(controller: CameraController, outputDirs: OutputDirs, callback: SessionCallback)
}
