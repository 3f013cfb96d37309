/*
 * Keeps one registry per activity of that activity's canvases, tracking named ones in a map keyed
 * by id and unnamed ones in a list. A canvas goes in as pending when it is attached, moves to the
 * map once it gets an id, and is dropped when detached. Everything is cleared when the activity is
 * destroyed, and every method that changes state is synchronized.
 */
package com.syvonix.lib.applet.canvas2

import com.syvonix.lib.applet.lifecycle.LifecycleObserver
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.render.v8.V8Canvas
import com.syvonix.lib.applet.utils.FinAppHomeActivityScope
import java.util.LinkedList
import java.util.WeakHashMap

class CanvasRegistry private constructor(activity: FinAppHomeActivity) {
    // Canvases that are attached but have no id yet
    private val unnamedCanvas by lazy { LinkedList<V8Canvas>() }
    /**
     * Maps id to canvas; addCanvas keeps the first canvas seen for an id, while addPending
     * overwrites any existing entry.
     */
    private val canvasMap by lazy { WeakHashMap<String, V8Canvas>() }

    init {
        activity.lifecycleRegistry.addObserver(object : LifecycleObserver {
            override fun onDestroy() {
                clear()
            }
        })
    }

    @Synchronized
    fun clear() {
        canvasMap.clear()
        unnamedCanvas.clear()
    }

    @Synchronized
    fun addCanvas(v8Canvas: V8Canvas) {
        if (v8Canvas.canvasId.isEmpty()) return
        if (canvasMap.containsKey(v8Canvas.canvasId)) return
        canvasMap[v8Canvas.canvasId] = v8Canvas
        // Once it is named, the canvas leaves the pending list so it is tracked in only one place.
        unnamedCanvas.remove(v8Canvas)
    }

    @Synchronized
    fun addPending(v8Canvas: V8Canvas) {
        if (v8Canvas.canvasId.isEmpty()) {
            if (!unnamedCanvas.contains(v8Canvas)) {
                unnamedCanvas.add(v8Canvas)
            }
        } else {
            canvasMap[v8Canvas.canvasId] = v8Canvas
        }
    }

    @Synchronized
    fun removeCanvas(v8Canvas: V8Canvas) {
        // The identity check stops a canvas from removing a different canvas that now holds the
        // same id.
        if (canvasMap[v8Canvas.canvasId] === v8Canvas) canvasMap.remove(v8Canvas.canvasId)
        unnamedCanvas.remove(v8Canvas)
    }

    companion object {
        private val activityScope by lazy { FinAppHomeActivityScope<CanvasRegistry>() }

        /**
         * Returns this activity's registry, creating it and registering its destroy observer on
         * the first call.
         */
        fun forActivity(activity: FinAppHomeActivity): CanvasRegistry {
            return activityScope.getOrCreate(activity) {
                CanvasRegistry(activity)
            }
        }
    }
}
