/*
 * Keeps one live view per nativeViewId for a page and routes the page's show and task calls to it.
 * show parses the JSON into ShowNativeViewParams, reuses the stored view or makes one through
 * createView, then places it by scaling the CSS-pixel position by the display density. invokeTask
 * finds the view by nativeViewId and hands the eventName to LiveView.invokeTask, which answers the
 * callback. A view enters views on its first show, and this class never removes one.
 */
package com.syvonix.lib.applet.page.live

import android.view.View
import android.widget.FrameLayout
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.model.ShowNativeViewParams
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.page.PageCore
import org.json.JSONObject
import kotlin.math.roundToInt

/**
 * The live components of one page by their nativeViewId: shown at their place over the page, or
 * hidden when they render into the web view's layer (same-layer) through an embedded surface.
 */
abstract class LiveViewContainer<V : LiveView>(private val pageCore: PageCore) : FrameLayout(pageCore.context) {

    val views = HashMap<String, V>()

    protected abstract fun createView(params: ShowNativeViewParams): V

    /** Shows the component [params] names, or takes its new settings when it is shown already. */
    fun show(api: String, params: String?, callback: ICallback?) {
        // Unreadable JSON ends here as null, and so does null params through Gson, so both fail
        // below as "nativeViewId is empty".
        val showParams = try {
            gSon.fromJson(params, ShowNativeViewParams::class.java)
        } catch (e: Exception) {
            null
        }
        if (showParams == null || showParams.nativeViewId.isEmpty()) {
            callback?.onFail(apiFail(api, "nativeViewId is empty"))
            return
        }
        // A repeated show for the same id only swaps in the new params, so the view keeps its
        // state and its place in the map.
        val view = views[showParams.nativeViewId]?.also { it.params = showParams }
            ?: createView(showParams).also {
                views[showParams.nativeViewId] = it
                addView(it)
            }
        // Width 300.0 at density 2.0 gives 600 px; a missing position gives a 0 by 0 view at 0,0.
        val density = resources.displayMetrics.density
        val position = showParams.position
        view.layoutParams = LayoutParams(
            ((position?.width ?: 0.0) * density).roundToInt(), ((position?.height ?: 0.0) * density).roundToInt()
        ).apply {
            leftMargin = ((position?.left ?: 0.0) * density).roundToInt()
            topMargin = ((position?.top ?: 0.0) * density).roundToInt()
        }
        view.visibility = if (showParams.isSameLayer()) View.GONE else View.VISIBLE
        callback?.onSuccess(null)
    }

    /** The page's task for one of its components: nativeViewId, eventName. */
    fun invokeTask(api: String, params: String?, callback: ICallback?) {
        val task = try {
            JSONObject(params ?: "{}")
        } catch (e: Exception) {
            callback?.onFail(apiFail(api, "param invalid"))
            return
        }
        // A missing nativeViewId reads as "", which show never stores, so it fails as "view not
        // found".
        val view = views[task.optString("nativeViewId")]
        if (view == null) {
            callback?.onFail(apiFail(api, "view not found"))
            return
        }
        view.invokeTask(api, task.optString("eventName"), callback)
    }
}

class LivePlayerContainer(pageCore: PageCore) : LiveViewContainer<LivePlayerView>(pageCore) {

    /**
     * The same map as views, typed read-only.
     */
    val livePlayerViews: Map<String, LivePlayerView> get() = views

    override fun createView(params: ShowNativeViewParams) = LivePlayerView(context, params)
}

class LivePusherContainer(pageCore: PageCore) : LiveViewContainer<LivePusherView>(pageCore) {

    val livePusherViews: Map<String, LivePusherView> get() = views

    override fun createView(params: ShowNativeViewParams) = LivePusherView(context, params)
}
