package camerasession

import app.media.av.kit.core.camera.FrameCallback

/**
 * A camera device the applet's camera drives (the camera preview view): opened by id with a
 * preview width, its preview frames handed to callbacks, pictures, flash, zoom and focus.
 */
interface CameraController {
    /** The preview size the camera delivers frames at; (0, 0) while closed. */
    val previewSize: Size
    /** The size recorded frames are cut to: the preview width at the surface's aspect. */
    val fixedSurfaceSize: Size
    /** The display rotation the preview is shown at. */
    val orientationDegrees: Int
    val isOpen: Boolean
    val isPreviewing: Boolean

    fun getSupportedCameraIds(): CameraIds

    /** Opens camera [targetId] with a preview about [desiredWidth] wide; [openCallback] says if it opened. */
    fun openCamera(targetId: Int, desiredWidth: Int, flashMode: String, openCallback: (Boolean) -> Unit)

    fun close()

    fun setFlashMode(flashMode: String)

    /**
     * 设置放大
     * @param zoom 放大倍数
     * @return 实际放大的倍数
     */
    fun setZoom(zoom: Float): Float

    fun takePicture(callback: PictureCallback)

    fun autoFocus(callback: FocusCallback?)

    /** Every preview frame goes to each added callback. */
    fun addPreviewCallback(callback: FrameCallback)

    fun removePreviewCallback(callback: FrameCallback)

    /**
     * 设置一次性预览回调
     * @param callback 有帧数据后回调一次
     */
    fun setOneShotFrameCallback(callback: FrameCallback)

    /** The JPEG and the rotation it is shown at; true when it was handled, so the preview goes on. */
    fun interface PictureCallback {
        fun onPictureTaken(data: ByteArray, orientationDegrees: Int): Boolean
    }

    fun interface FocusCallback {
        fun onFocus(success: Boolean)
    }

    /**
     * Size is mutable. set() overwrites both fields in place, so everyone holding the same
     * instance sees the change.
     */
    open class Size(var width: Int, var height: Int) {
        fun set(width: Int, height: Int) {
            this.width = width
            this.height = height
        }

        override fun toString(): String {
            return "Size(width=$width, height=$height)"
        }
    }

    class CameraIds(
        val front: Int,
        val back: Int,
    ) {
        /**
         * A negative id means that facing is not available; 0 is a valid id.
         */
        fun hasFront() = front >= 0
        fun hasBack() = back >= 0
    }
}
