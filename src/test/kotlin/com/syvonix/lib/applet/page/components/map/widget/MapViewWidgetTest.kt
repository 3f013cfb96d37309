/*
 * Checks how a map embedded through the page's embeddedManager comes up and goes down. A
 * "map-surface" client is created and handed a Surface, then a "map" client is created from the
 * same parameters. The test expects a view tagged with the map id in mapLayout, one ready event
 * through ServiceEventBridge, and the first Surface stored in SurfaceRegistry under the key
 * surfaceKey derives from the id. After teardown nothing is expected under either the raw id or
 * that key.
 */
package com.syvonix.lib.applet.page.components.map.widget

import android.content.Intent
import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.View
import android.webkit.ValueCallback
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.main.FinAppBaseActivity
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.ServiceEventBridge
import com.syvonix.lib.applet.page.components.embedded.SurfaceRegistry
import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidget
import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidgetClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MapViewWidgetTest {

    /**
     * A stub with fixed id 2 whose other methods do nothing.
     */
    private val widget = object : IEmbeddedWidget {
        override fun getWidgetId() = 2L
        override fun setEventResponseType(type: IEmbeddedWidget.EventResponseType?) {}
        override fun evaluateJavascript(js: String?, callback: ValueCallback<String>?) {}
        override fun onClientError(client: IEmbeddedWidgetClient?) {}
    }

    @Test
    fun mapWidgetInsertsTheNativeMapAndTellsTheServiceItIsReady() {
        val activity = Robolectric.buildActivity(FinAppHomeActivity::class.java, Intent()
            .putExtra(FinAppBaseActivity.EXTRA_FIN_APP_INFO, "{\"appId\":\"map1\"}")).create().get()
        activity.finAppletContainer.initPages(AppConfig("map1")).openPage("pages/map/index")
        val pageCore = activity.currentPage!!.currentPageCore
        val events = mutableListOf<String>()
        ServiceEventBridge.of(activity).receiver = { event, params -> events += "$event $params" }
        // The id appears twice, as map-id and as mapId inside data. The expected event name and
        // its viewId both carry m1.
        val params = mapOf("map-id" to "m1", "map" to "{}",
            "data" to "{\"mapId\":\"m1\",\"position\":{\"left\":5,\"top\":6,\"width\":50,\"height\":40}}")
        val surface = Surface(SurfaceTexture(0))
        val mapSurface = pageCore.embeddedManager.createWidgetClient("map-surface", params, widget)!!
        mapSurface.onSurfaceCreated(surface)
        val map = pageCore.embeddedManager.createWidgetClient("map", params, widget)!!
        map.onSurfaceCreated(Surface(SurfaceTexture(1)))

        assertNotNull(pageCore.mapLayout.findViewWithTag<View>("m1"))
        assertEquals(listOf("onEmbeddedWidgetReady-m1 {\"viewId\":\"m1\"}"), events)
        val registry = SurfaceRegistry.of(pageCore)
        // The map client was given a second Surface, yet the key is still expected to hold the
        // map-surface client's one.
        assertSame(surface, registry.getSurface(SurfaceRegistry.surfaceKey("m1")))

        map.onSurfaceDestroyed(null)
        mapSurface.onDestroy()
        assertNull(registry.getSurface("m1"))
        assertNull(registry.getSurface(SurfaceRegistry.surfaceKey("m1")))
    }
}
