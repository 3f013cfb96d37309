package com.syvonix.lib.applet.page.components.embedded

import android.view.Surface
import com.syvonix.lib.applet.page.PageCore
import java.util.WeakHashMap

/**
 * The surfaces the web view gives a page's same-layer (embedded) widgets, by key, so a widget can
 * draw onto a surface another widget received.
 */
class SurfaceRegistry {

    private val surfaces = HashMap<String, Surface>()

    @Synchronized
    fun putSurface(key: String, surface: Surface?) {
        if (surface == null) surfaces.remove(key) else surfaces[key] = surface
    }

    @Synchronized
    fun getSurface(key: String): Surface? = surfaces[key]

    companion object {

        private val registries = WeakHashMap<PageCore, SurfaceRegistry>()

        /** The registry of one page, made on first use. */
        fun of(pageCore: PageCore): SurfaceRegistry = synchronized(registries) {
            registries.getOrPut(pageCore) { SurfaceRegistry() }
        }

        /** The key a widget's drawing surface is kept under. */
        fun surfaceKey(id: String): String = "surface-$id"

        /** The event the page's service hears once the widget with that id is in place. */
        fun eventName(id: String): String = "onEmbeddedWidgetReady-$id"
    }
}
