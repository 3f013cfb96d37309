/*
 * Hosts a native map view inside an embedded widget. When its surface arrives, it registers that
 * surface, subscribes to customGetUsingMap to learn the map platform, asks the page's map layout
 * to insert the native map, and publishes an event named from the map id. After that, each draw of
 * the map container or each onDraw callback passes the surface stored under
 * SurfaceRegistry.surfaceKey(mapId) to drawOnSurface, while drawContent paints the cached mapView
 * onto a canvas. Touches are copied, scaled by 1/scale() and routed to the map view found by tag;
 * detachView clears the registry entry and the cached view.
 */
package com.syvonix.lib.applet.page.components.map.widget

import android.graphics.Canvas
import android.graphics.Matrix
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.syvonix.lib.applet.api.callback.ApiCallback
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.page.components.embedded.EmbeddedWidgetClient
import com.syvonix.lib.applet.page.components.embedded.SurfaceRegistry
import com.syvonix.lib.applet.sdk.event.handler.FinEventHandler
import com.syvonix.lib.applet.widget.OnDrawListenLayout
import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidget
import core.bridge.api.event.handler.custom.subscribe.registry.CustomEventHandlers
import org.json.JSONObject

class MapViewWidget(pageCore: PageCore, params: Map<String, String>, widget: IEmbeddedWidget) :
    EmbeddedWidgetClient(pageCore, params, widget), ViewTreeObserver.OnDrawListener {

    private val mapId by lazy { params["map-id"]!! }

    private var viewTreeObserver: ViewTreeObserver? = null
    /**
     * Set after each onDraw pass so the next onDraw returns early and resets it, which makes draws
     * alternate: calls 1, 3 and 5 attach, while 2 and 4 are skipped.
     */
    private var skipDraw = false
    private var mapView: View? = null
    /**
     * Set by the customGetUsingMap handler and null until that event fires; "tencent" and "baidu"
     * select timing and touch routing.
     */
    private var platform: String? = null

    override fun onSurfaceCreated(surface: Surface?) {
        super.onSurfaceCreated(surface)
        // This entry is keyed by the plain mapId, while attachSurface reads the entry under
        // surfaceKey(mapId).
        surfaceRegistry().putSurface(mapId, surface)
        val map = params()["map"]
        CustomEventHandlers.register("customGetUsingMap", map, object : FinEventHandler {
            override fun customInvoke(event: String, param: Any?): Any? {
                // A param that is not a String leaves platform null.
                platform = param as? String
                return null
            }
        }, ApiCallback.create("customGetUsingMap", map))
        val runnable = Runnable {
            pageCore().mapLayout.handleEvent("insertNativeMap", params()["data"], null)
            pageCore().publishHandler(SurfaceRegistry.eventName(mapId), JSONObject().put("viewId", mapId).toString())
            // The draw listener is installed only if a surface is already registered under
            // surfaceKey(mapId) when the runnable runs.
            if (surfaceRegistry().getSurface(SurfaceRegistry.surfaceKey(mapId)) != null) {
                val view = pageCore().mapLayout.findViewWithTag<ViewGroup>(mapId)
                (view?.getChildAt(0) as? OnDrawListenLayout)?.let { layout ->
                    layout.setOnDrawListener(object :
                        OnDrawListenLayout.DrawListener {
                        // Both branches call attachSurface, but the first draw also caches the
                        // layout's first child as mapView for drawContent and onDraw.
                        override fun onDraw(canvas: Canvas) {
                            if (mapView == null) {
                                mapView = layout.getChildAt(0)
                                attachSurface()
                            } else {
                                attachSurface()
                            }
                        }
                    })
                }
            }
        }
        // platform is read right after registering the handler; unless it is already "tencent",
        // the runnable goes straight to the UI thread instead of being delayed by 100 ms.
        if (platform == "tencent") {
            handler().postDelayed(runnable, 100)
        } else {
            activity().runOnUiThread(runnable)
        }

    }

    override fun onSurfaceDestroyed(surface: Surface?) {
        super.onSurfaceDestroyed(surface)
        detachView()
    }

    override fun onDestroy() {
        super.onDestroy()
        detachView()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return if (event != null) {
            var pointerProperties = mutableListOf<MotionEvent.PointerProperties>()
            for (i in 0 until event.pointerCount) {
                val properties = MotionEvent.PointerProperties()
                event.getPointerProperties(i, properties)
                // Pointer ids are renumbered to their index, so ids 2 and 5 become 0 and 1 in the
                // copy.
                properties.id = i
                pointerProperties.add(properties)
            }
            var pointerCoords = mutableListOf<MotionEvent.PointerCoords>()
            for (i in 0 until event.pointerCount) {
                val coords = MotionEvent.PointerCoords()
                event.getPointerCoords(i, coords)
                pointerCoords.add(coords)
            }
            var action = event.action
            //索引为0的ACTION_POINTER_DOWN/ACTION_POINTER_UP改为索引为1的同类动作
            if (event.actionMasked == MotionEvent.ACTION_POINTER_DOWN && event.actionIndex == 0) {
                // 0x105 is ACTION_POINTER_DOWN (5) with pointer index 1 in the index bits (0x100);
                // 0x106 below is the same for ACTION_POINTER_UP.
                action = 0x105;
            }
            if (event.actionMasked == MotionEvent.ACTION_POINTER_UP && event.actionIndex == 0) {
                action = 0x106;
            }
            val event = MotionEvent.obtain(
                event.downTime,
                event.eventTime,
                action,
                event.pointerCount,
                pointerProperties.toTypedArray(),
                pointerCoords.toTypedArray(),
                event.metaState,
                event.buttonState,
                event.xPrecision,
                event.yPrecision,
                event.deviceId,
                event.edgeFlags,
                event.source,
                event.flags
            )
            val m = Matrix()
            // Coordinates are divided by scale(); with a scale of 2, a touch at (300, 400) becomes
            // (150, 200).
            m.setScale(1 / scale(), 1 / scale())
            //调用MotionEvent的transform方法对事件做变换
            event.transform(m)
            handleTouchEvent(event)
        } else {
            false
        }
    }

    override fun drawContent(canvas: Canvas) {
        // Drawing errors are printed and swallowed, so they do not leave drawContent.
        try {
            mapView?.draw(canvas)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun handleTouchEvent(event: MotionEvent): Boolean {
        val view = pageCore().mapLayout.findViewWithTag<ViewGroup>(mapId)
        view?.getChildAt(0)?.let { v ->
            val mapView = if (platform == "baidu") (v as? ViewGroup)?.getChildAt(0) else v
            mapView?.let {
                return if (platform == "baidu") {
                    // Baidu dispatch is posted to the UI thread and reports true without waiting;
                    // other platforms return dispatchTouchEvent's own result.
                    activity().runOnUiThread { mapView.dispatchTouchEvent(event) }
                    true
                } else {
                    mapView.dispatchTouchEvent(event)
                }
            }
        }
        return false
    }

    private fun detachView() {
        surfaceRegistry().putSurface(mapId, null)
        mapView = null
        // A dead observer throws on removal, so the listener is then removed from the page's
        // current observer instead.
        viewTreeObserver?.let {
            if (it.isAlive) {
                it.removeOnDrawListener(this)
            } else {
                pageCore().viewTreeObserver.removeOnDrawListener(this)
            }
        }
    }

    private fun attachSurface() {
        // Nothing is drawn while no surface is registered under surfaceKey(mapId).
        surfaceRegistry().getSurface(SurfaceRegistry.surfaceKey(mapId))?.let {
            drawOnSurface(it)
        }
    }

    override fun onDraw() {
        if (skipDraw) {
            skipDraw = false
            return
        }
        if (mapView == null) {
            val view = pageCore().mapLayout.findViewWithTag<ViewGroup>(mapId)
            // This path looks two levels deep, unlike the draw listener, which takes the layout's
            // first child.
            mapView = (view?.getChildAt(0) as? ViewGroup)?.getChildAt(0)
            attachSurface()
            skipDraw = true
        } else {
            attachSurface()
            skipDraw = true
        }
    }
}
