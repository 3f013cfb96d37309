package plugin.runtime.support.internal.scan.code

import android.graphics.RectF
import org.json.JSONObject

/**
 * The answer of a code scan as the page gets it: the code's text, its format, its raw bytes
 * (base64) when known, and where the code is in the frame.
 */
object ScanResultJson {

    fun build(result: String, scanType: String, rawData: String?, area: RectF?): JSONObject {
        val json = JSONObject().put("result", result).put("scanType", scanType)
        rawData?.let { json.put("rawData", it) }
        area?.let {
            json.put("scanArea", JSONObject().put("x", it.left.toDouble()).put("y", it.top.toDouble())
                .put("width", it.width().toDouble()).put("height", it.height().toDouble()))
        }
        return json
    }
}
