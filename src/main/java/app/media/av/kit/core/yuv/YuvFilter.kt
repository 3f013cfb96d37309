package app.media.av.kit.core.yuv

/** Turns an NV21 frame into another (rotated, cropped, mirrored...); null keeps the frame as it is. */
fun interface YuvFilter {
    fun applyFilter(nv21: ByteArray, width: Int, height: Int): YuvFrame?
}
