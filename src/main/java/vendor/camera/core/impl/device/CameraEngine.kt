package vendor.camera.core.impl.device

import app.media.av.kit.core.camera.FrameCallback
import camerasession.CameraController
import vendor.camera.core.impl.util.state.CameraStates

/**
 * The camera engine the applet's camera session drives, over a camera device (the preview view):
 * it keeps the engine's state (closed, opening, previewing, capturing), tells a state listener
 * when previewing starts or stops, and hands preview frames and pictures on.
 */
class CameraEngine(private val device: CameraController) {

    /** A frame or picture size; the same fields as the device's sizes. */
    class Size2(width: Int, height: Int) : CameraController.Size(width, height)

    fun interface StateListener {
        fun onStateChanged(previewing: Boolean)
    }

    fun interface PreviewCallback {
        fun onPreviewFrame(nv21Frame: ByteArray, frameSize: Size2)
    }

    /** The JPEG and its display rotation; true when handled, so the preview goes on. */
    fun interface JpegCallback {
        fun onJpeg(jpeg: ByteArray, displayDegree: Int): Boolean
    }

    private var state = CameraStates.CLOSED
    private var stateListener: StateListener? = null
    private val previewCallbacks = HashMap<PreviewCallback, FrameCallback>()

    fun currentState(): Int = state

    fun isReady(): Boolean = device.isOpen && !CameraStates.isBusy(state)

    fun setStateListener(listener: StateListener?) {
        stateListener = listener
    }

    private fun setState(newState: Int) {
        val wasPreviewing = state == CameraStates.PREVIEWING
        state = newState
        val previewing = newState == CameraStates.PREVIEWING
        if (wasPreviewing != previewing) stateListener?.onStateChanged(previewing)
    }

    fun getSupportedCameraIds(): CameraController.CameraIds = device.getSupportedCameraIds()

    /** Opens camera [cameraId]; [callback] says if it opened (then it previews). */
    fun open(cameraId: Int, previewWidth: Int, flashMode: String, callback: (Boolean) -> Unit) {
        setState(CameraStates.OPENING)
        device.openCamera(cameraId, previewWidth, flashMode) { opened ->
            setState(if (opened) CameraStates.PREVIEWING else CameraStates.CLOSED)
            callback(opened)
        }
    }

    fun close() {
        device.close()
        setState(CameraStates.CLOSED)
    }

    fun setFlashMode(flashMode: String) = device.setFlashMode(flashMode)

    fun setZoom(zoom: Float): Float = device.setZoom(zoom)

    val previewSize: Size2
        get() = device.previewSize.let { Size2(it.width, it.height) }

    fun getFixedSurfaceSize(): Size2 = device.fixedSurfaceSize.let { Size2(it.width, it.height) }

    fun addPreviewCallback(callback: PreviewCallback) {
        val frameCallback = previewCallbacks.getOrPut(callback) {
            object : FrameCallback {
                override fun onFrame(nv21Frame: ByteArray, size: CameraController.Size) {
                    callback.onPreviewFrame(nv21Frame, Size2(size.width, size.height))
                }
            }
        }
        device.addPreviewCallback(frameCallback)
    }

    fun removePreviewCallback(callback: PreviewCallback) {
        previewCallbacks.remove(callback)?.let { device.removePreviewCallback(it) }
    }

    /** A frame callback of the device's own form (a recorder's frame listener). */
    fun addPreviewCallback(callback: FrameCallback) = device.addPreviewCallback(callback)

    fun removePreviewCallback(callback: FrameCallback) = device.removePreviewCallback(callback)

    /** While the picture is taken the engine is busy; it previews again once the picture is handled. */
    fun takePicture(callback: JpegCallback) {
        setState(CameraStates.CAPTURING)
        device.takePicture { data, degrees ->
            callback.onJpeg(data, degrees).also { handled ->
                if (handled) setState(CameraStates.PREVIEWING)
            }
        }
    }
}
