/*
 * Publishes this embedded widget's surface in the page's surface registry under the key
 * SurfaceRegistry.surfaceKey derives from the map-id parameter. It clears that entry to null when
 * the surface is destroyed or the widget is torn down. It draws nothing and declines every touch
 * event.
 */
package com.syvonix.lib.applet.page.components.map.widget

import android.graphics.Canvas
import android.view.MotionEvent
import android.view.Surface
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.page.components.embedded.EmbeddedWidgetClient
import com.syvonix.lib.applet.page.components.embedded.SurfaceRegistry
import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidget

class MapSurfaceWidget(pageCore: PageCore, params: Map<String, String>, widget: IEmbeddedWidget) :
    EmbeddedWidgetClient(pageCore, params, widget) {

    /**
     * Read on first use, and the !! throws if the map-id parameter is absent, so the first surface
     * callback fails for such a widget.
     */
    private val mapId by lazy { params["map-id"]!! }

    override fun onSurfaceCreated(surface: Surface?) {
        super.onSurfaceCreated(surface)
        surfaceRegistry().putSurface(SurfaceRegistry.surfaceKey(mapId), surface)
    }

    override fun onSurfaceDestroyed(surface: Surface?) {
        super.onSurfaceDestroyed(surface)
        surfaceRegistry().putSurface(SurfaceRegistry.surfaceKey(mapId), null)
    }

    override fun onDestroy() {
        super.onDestroy()
        surfaceRegistry().putSurface(SurfaceRegistry.surfaceKey(mapId), null)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return false
    }

    override fun drawContent(canvas: Canvas) {

    }

    override fun handleTouchEvent(event: MotionEvent): Boolean {
        return false
    }

}
