package com.syvonix.lib.applet.page.components.map

import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.widget.OnDrawListenLayout
import org.json.JSONObject
import kotlin.math.roundToInt

/**
 * The page's native map layer: each map sits in a frame tagged with its mapId, over a layout
 * that reports its draws (so a same-layer widget can copy them onto its surface), over the map
 * view. No map SDK is in the program: the map view is a plain placeholder.
 */
class MapLayout(pageCore: PageCore) : FrameLayout(pageCore.context) {

    fun handleEvent(event: String, params: String?, callback: ICallback?) {
        val data = try {
            JSONObject(params ?: "{}")
        } catch (e: Exception) {
            callback?.onFail(apiFail(event, "param invalid"))
            return
        }
        when (event) {
            "insertNativeMap" -> insertMap(event, data, callback)
            else -> callback?.onFail(apiFail(event, "not supported"))
        }
    }

    private fun insertMap(event: String, data: JSONObject, callback: ICallback?) {
        val mapId = data.optString("mapId")
        if (mapId.isEmpty()) {
            callback?.onFail(apiFail(event, "mapId is empty"))
            return
        }
        if (findViewWithTag<View>(mapId) == null) {
            val drawLayout = OnDrawListenLayout(context)
            drawLayout.addView(View(context).apply { setBackgroundColor(Color.LTGRAY) })
            addView(FrameLayout(context).apply {
                tag = mapId
                addView(drawLayout)
            })
        }
        val density = resources.displayMetrics.density
        val position = data.optJSONObject("position") ?: JSONObject()
        findViewWithTag<View>(mapId).layoutParams = LayoutParams(
            (position.optDouble("width", 0.0) * density).roundToInt(),
            (position.optDouble("height", 0.0) * density).roundToInt()
        ).apply {
            leftMargin = (position.optDouble("left", 0.0) * density).roundToInt()
            topMargin = (position.optDouble("top", 0.0) * density).roundToInt()
        }
        callback?.onSuccess(null)
    }
}
