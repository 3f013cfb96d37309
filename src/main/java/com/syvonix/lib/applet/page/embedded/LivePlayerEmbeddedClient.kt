/*
 * Connects the surface of a same-layer embedded widget to a native live-player view. Construction
 * parses the "data" parameter, asks the page to show the live player, and then looks the view up
 * by native view id on the UI thread. Surface callbacks store the surface and, also on the UI
 * thread, attach it to or detach it from the renderer view. Either the view lookup or the surface
 * can arrive first, so both paths call applySurface.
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

class LivePlayerEmbeddedClient(
    val pageCore: PageCore,
    private val params: Map<String, String>,
    widget: IEmbeddedWidget,
) : BaseEmbeddedWidgetClient() {
    /**
     * Stays null when "data" is missing, blank or fails to parse, and then nothing is shown or
     * looked up.
     */
    private var nativeViewParams: ShowNativeViewParams? = null
    private val livePlayerContainer by lazy { pageCore.livePlayerContainer }
    private var surface: Surface? = null
    /**
     * Set only when the view for nativeViewId implements IRendererView; until then applySurface
     * does nothing.
     */
    private var rendererView: IRendererView? = null

    init {
        initLivePlayer()
    }

    private fun initLivePlayer() {
        FLog.d(TAG, "initLivePlayer   params=$params ")
        val data = params["data"]
        if (data.isNullOrBlank()) return
        try {
            nativeViewParams = gSon.fromJson(data, ShowNativeViewParams::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        // Marks the params as same-layer before they are serialized for showLivePlayer.
        nativeViewParams?.setSameLayer(true)

        pageCore.activity.runOnUiThread {
            pageCore.invokeApi(pageCore.pageWebView, "showLivePlayer",
                    gSon.toJson(nativeViewParams), null)
            nativeViewParams?.apply {
                // The view is read right after invokeApi in the same UI-thread block, so it is
                // found only if it is already in the container by then.
                val livePlayerView = livePlayerContainer.livePlayerViews[nativeViewId]
                if (livePlayerView == null || livePlayerView !is IRendererView) {
                    FLog.e(TAG, "live-player  view no implement IRendererView .")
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
        if (surface == null) return
        this@LivePlayerEmbeddedClient.surface = surface
        pageCore.activity.runOnUiThread {
            applySurface(destroy = false)
        }
    }

    override fun onSurfaceDestroyed(surface: Surface?) {
        super.onSurfaceDestroyed(surface)
        FLog.d(TAG, "onSurfaceDestroyed")
        if (surface == null) return
        pageCore.activity.runOnUiThread {
            applySurface(destroy = true)
        }
    }

    /**
     * Acts only when both a renderer view and a stored surface exist; otherwise the call does
     * nothing.
     */
    private fun applySurface(destroy: Boolean) {
        rendererView?.run {
            this@LivePlayerEmbeddedClient.surface?.run {
                if (destroy) {
                    destroySurface(this)
                } else {
                    setSurface(this)
                }
            }
        }
    }

    companion object {
        private const val TAG = "LivePlayerEmbeddedClient"
    }
}
