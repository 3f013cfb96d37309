package vendor.camera.core.impl.device.pipeline.filter

import vendor.camera.core.impl.device.CameraEngine.Size2

/**
 * One step of a recorded frame's way from the camera to the encoder, on NV21 frames: it says the
 * size it turns a frame of a given size into, and turns the frame.
 */
abstract class Filter {

    open fun outputSize(width: Int, height: Int): Size2 = Size2(width, height)

    /** The frame turned; an even-sized NV21 frame of [outputSize]. */
    abstract fun apply(nv21: ByteArray, width: Int, height: Int): ByteArray

    /**
     * Builds an NV21 frame of [outWidth] x [outHeight] whose pixel (x, y) is the source pixel
     * [map] names.
     */
    protected fun remap(src: ByteArray, width: Int, height: Int, outWidth: Int, outHeight: Int,
                        map: (Int, Int) -> Pair<Int, Int>): ByteArray {
        val out = ByteArray(outWidth * outHeight * 3 / 2)
        for (y in 0 until outHeight) for (x in 0 until outWidth) {
            val (sx, sy) = map(x, y)
            out[y * outWidth + x] = src[sy * width + sx]
            if (x % 2 == 0 && y % 2 == 0) {
                val s = width * height + (sy / 2) * width + (sx / 2) * 2
                val d = outWidth * outHeight + (y / 2) * outWidth + x
                out[d] = src[s]
                out[d + 1] = src[s + 1]
            }
        }
        return out
    }
}

class IdentityFilter : Filter() {
    override fun apply(nv21: ByteArray, width: Int, height: Int) = nv21
}

/** Turns the frame clockwise by 90, 180 or 270 degrees. */
class RotateFilter(private val degrees: Int) : Filter() {

    override fun outputSize(width: Int, height: Int) =
        if (degrees % 180 == 0) Size2(width, height) else Size2(height, width)

    override fun apply(nv21: ByteArray, width: Int, height: Int): ByteArray {
        val size = outputSize(width, height)
        return remap(nv21, width, height, size.width, size.height) { x, y ->
            when (degrees) {
                90 -> y to height - 1 - x
                180 -> width - 1 - x to height - 1 - y
                270 -> width - 1 - y to x
                else -> x to y
            }
        }
    }
}

/** Scales the frame by its ratio (nearest pixel), to even sizes. */
class ZoomFilter : Filter() {
    private var ratio = 1f

    fun setRatio(ratio: Float) {
        this.ratio = ratio
    }

    override fun outputSize(width: Int, height: Int) =
        Size2((width * ratio).toInt() / 2 * 2, (height * ratio).toInt() / 2 * 2)

    override fun apply(nv21: ByteArray, width: Int, height: Int): ByteArray {
        val size = outputSize(width, height)
        if (size.width == width && size.height == height) return nv21
        return remap(nv21, width, height, size.width, size.height) { x, y ->
            minOf((x / ratio).toInt(), width - 1) to minOf((y / ratio).toInt(), height - 1)
        }
    }
}

/** Cuts the centre of the frame to its size (at most the frame's). */
class CropFilter(private var cropWidth: Int, private var cropHeight: Int) : Filter() {

    fun setSize(width: Int, height: Int) {
        cropWidth = width
        cropHeight = height
    }

    override fun outputSize(width: Int, height: Int) =
        Size2(minOf(cropWidth, width) / 2 * 2, minOf(cropHeight, height) / 2 * 2)

    override fun apply(nv21: ByteArray, width: Int, height: Int): ByteArray {
        val size = outputSize(width, height)
        if (size.width == width && size.height == height) return nv21
        val left = (width - size.width) / 4 * 2
        val top = (height - size.height) / 4 * 2
        return remap(nv21, width, height, size.width, size.height) { x, y -> x + left to y + top }
    }
}

/** Mirrors the frame left to right. */
class MirrorFilter : Filter() {
    override fun apply(nv21: ByteArray, width: Int, height: Int) =
        remap(nv21, width, height, width, height) { x, y -> width - 1 - x to y }
}

/** Flips the frame top to bottom. */
class FlipFilter : Filter() {
    override fun apply(nv21: ByteArray, width: Int, height: Int) =
        remap(nv21, width, height, width, height) { x, y -> x to height - 1 - y }
}
