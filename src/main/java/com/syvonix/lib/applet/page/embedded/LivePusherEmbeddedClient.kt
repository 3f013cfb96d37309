/*
 * Connects the surface of a same-layer embedded widget to a native live-pusher view, in the same
 * way as the live-player client. Its constructor decodes the "data" parameter, calls
 * showLivePusher with it on the UI thread, and then fetches the pusher view by native view id.
 * Surface callbacks keep the latest surface and hand it to the renderer view on the UI thread. The
 * surface is therefore attached whichever of view lookup and surface creation finishes last.
 */
package com.syvonix.lib.applet.page.embedded

import android.graphics.Rect
import android.view.Surface
import com.syvonix.lib.applet.interfaces.IRendererView
import com.syvonix.lib.applet.model.ShowNativeViewParams
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.widget.embedded.base.BaseEmbeddedWidgetClient
import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidget

class LivePusherEmbeddedClient(
    val pageCore: PageCore,
    private val params: Map<String, String>,
    widget: IEmbeddedWidget,
) : BaseEmbeddedWidgetClient() {

    /**
     * Null if "data" is missing, blank or not valid JSON; initialization then stops before any UI
     * work.
     */
    private var nativeViewParams: ShowNativeViewParams? = null
    private val livePusherContainer by lazy { pageCore.livePusherContainer }
    private var surface: Surface? = null
    private var rendererView: IRendererView? = null

    init {
        initLivePusher()
    }

    private fun initLivePusher() {
        FLog.d(TAG, "initLivePusher   params=$params ")
        val data = params["data"]
        if (data.isNullOrBlank()) return
        try {
            nativeViewParams = gSon.fromJson(data, ShowNativeViewParams::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        nativeViewParams?.setSameLayer(true)
        pageCore.activity.runOnUiThread {
            pageCore.invokeApi(
                pageCore.pageWebView, "showLivePusher",
                gSon.toJson(nativeViewParams), null
            )
            nativeViewParams?.apply {
                // Only views that implement IRendererView can take a surface; any other view, or
                // none at all, leaves rendererView null and logs an error.
                val livePlayerView = livePusherContainer.livePusherViews[nativeViewId]
                if (livePlayerView == null || livePlayerView !is IRendererView) {
                    FLog.e(TAG, "live-pusher  view no implement IRendererView .")
                    return@runOnUiThread
                }
                rendererView = livePlayerView
                applySurface(destroy = false)
            }
        }

    }

    override fun onRectChanged(rect: Rect?) {
        super.onRectChanged(rect)
        FLog.d(TAG, "onRectChanged  rectWidth=${rect?.width()} ;rectHeight=${rect?.height()}")
    }

    override fun onSurfaceCreated(surface: Surface?) {
        super.onSurfaceCreated(surface)
        FLog.d(TAG, "onSurfaceCreated  surface=$surface")
        // A null surface is ignored, so any surface stored earlier is kept.
        if (surface == null) return
        this@LivePusherEmbeddedClient.surface = surface
        pageCore.activity.runOnUiThread {
            applySurface(destroy = false)
        }
    }

    override fun onSurfaceDestroyed(surface: Surface?) {
        super.onSurfaceDestroyed(surface)
        FLog.d(TAG, "onSurfaceDestroyed")
        // Destruction uses the surface stored by onSurfaceCreated, not the argument, which only
        // decides whether the call happens.
        if (surface == null) return
        pageCore.activity.runOnUiThread {
            applySurface(destroy = true)
        }
    }

    /**
     * If there is no renderer view or no stored surface yet, the call does nothing.
     */
    private fun applySurface(destroy: Boolean) {
        rendererView?.run {
            this@LivePusherEmbeddedClient.surface?.run {
                if (destroy) {
                    destroySurface(this)
                } else {
                    setSurface(this)
                }
            }
        }
    }

    companion object {
        private const val TAG = "LivePusherEmbeddedClient"
    }
}
