package vendor.camera.core.impl.device.pipeline

import android.content.Context
import android.graphics.ImageFormat
import app.media.av.kit.core.yuv.YuvFilter
import app.media.av.kit.core.yuv.YuvFrame
import vendor.camera.core.impl.device.CameraEngine.Size2
import vendor.camera.core.impl.device.pipeline.filter.Filter

/**
 * The filters a recorded frame passes, in order, from the camera's preview frame to the frame the
 * encoder takes. prepare fixes the preview size and says the encoded size; until then (and after
 * reset) frames pass unchanged.
 */
class Pipeline(private val filters: List<Filter>, private val context: PipelineContext) : YuvFilter {

    class PipelineContext(val context: Context)

    private var inputSize: Size2? = null

    fun prepare(width: Int, height: Int): Size2 {
        inputSize = Size2(width, height)
        return filters.fold(Size2(width, height)) { size, filter -> filter.outputSize(size.width, size.height) }
    }

    fun reset() {
        inputSize = null
    }

    override fun applyFilter(nv21: ByteArray, width: Int, height: Int): YuvFrame? {
        if (inputSize == null) return null
        var frame = nv21
        var size = Size2(width, height)
        for (filter in filters) {
            frame = filter.apply(frame, size.width, size.height)
            size = filter.outputSize(size.width, size.height)
        }
        return YuvFrame(frame, size.width, size.height, ImageFormat.NV21)
    }
}
