package camerasession

interface CameraController {
    val previewSize: Size
    val fixedSurfaceSize: Size
    val orientationDegrees: Int
    val supportedCameraIds: CameraIds
    fun isFlashSupported(): Boolean
    fun isZoomSupported(): Boolean
    fun open(width: Int, height: Int, cameraId: String, callback: (success: Boolean) -> Unit)
    fun close()
    fun setFlashMode(mode: String)
    /**
     * 设置放大
     * @param factor 放大倍数
     * @return 实际放大的倍数
     */
    fun setZoom(factor: Float): Float
    /**
     * 设置预览回调
     */
    fun setPreviewCallback(callback: FrameCallback)

    fun setFrameListener(callback: OneShotFrameCallback)

    fun removeFrameListener(callback: OneShotFrameCallback)

    fun setResultCallback(callback: ResultCallback?)

    /**
     * 设置一次性预览回调
     * @param callback 有帧数据后回调一次
     */
    fun setOneShotFrameCallback(callback: OneShotFrameCallback)

    fun interface FrameCallback {
        fun onFrame(data: ByteArray, size: Int): Boolean
    }

    fun interface ResultCallback {
        fun onResult(success: Boolean)
    }

    fun interface OneShotFrameCallback {
        fun onFrame(data: ByteArray, size: Size)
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

    /**
     * front and back are Int ids, while open() takes the camera id as a String.
     */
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
