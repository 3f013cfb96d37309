package com.syvonix.lib.applet.widget.embedded.base

import android.graphics.Rect
import android.view.MotionEvent
import android.view.Surface
import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidgetClient

/**
 * Base of the clients of the native views a page's web view embeds in its own layer (live player,
 * live pusher, video): the web view hands each its surface, its place and its touches. The base
 * keeps the last place; a client overrides the callbacks it acts on.
 */
open class BaseEmbeddedWidgetClient : IEmbeddedWidgetClient {

    /** The widget's place in the page, as the web view last gave it. */
    var rect: Rect = Rect()
        private set

    override fun onSurfaceCreated(surface: Surface?) {}

    override fun onSurfaceDestroyed(surface: Surface?) {}

    override fun onTouchEvent(event: MotionEvent?): Boolean = false

    override fun onRectChanged(rect: Rect?) {
        rect?.let { this.rect = Rect(it) }
    }

    override fun onVisibilityChanged(visible: Boolean) {}

    override fun onDestroy() {}

    override fun onActive() {}

    override fun onDeactive() {}

    override fun onRequestRedraw() {}
}
