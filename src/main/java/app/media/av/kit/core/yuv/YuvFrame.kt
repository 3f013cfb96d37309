package app.media.av.kit.core.yuv

/** One raw camera frame: its bytes, size in pixels and ImageFormat (NV21 from the camera). */
class YuvFrame(
    val data: ByteArray,
    val width: Int,
    val height: Int,
    val format: Int
)
