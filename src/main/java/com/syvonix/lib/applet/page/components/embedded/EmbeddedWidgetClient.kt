package com.syvonix.lib.applet.page.components.embedded

import android.graphics.Canvas
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.Surface
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.page.PageCore
import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidget
import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidgetClient

/**
 * A native widget the page's web view embeds in its own layer (a same-layer tag such as a map):
 * the web view hands it a surface, its place and its touches. Subclasses draw their content onto a
 * surface, scaled from view pixels to the surface.
 */
abstract class EmbeddedWidgetClient(
    private val pageCore: PageCore,
    private val params: Map<String, String>,
    protected val widget: IEmbeddedWidget
) : IEmbeddedWidgetClient {

    private val mainHandler = Handler(Looper.getMainLooper())

    private var rect = Rect()

    fun pageCore(): PageCore = pageCore

    fun activity(): FinAppHomeActivity = pageCore.activity

    fun params(): Map<String, String> = params

    fun handler(): Handler = mainHandler

    fun surfaceRegistry(): SurfaceRegistry = SurfaceRegistry.of(pageCore)

    /** Surface pixels per view pixel (the web view hands out surfaces in view pixels). */
    fun scale(): Float = 1f

    abstract fun drawContent(canvas: Canvas)

    abstract fun handleTouchEvent(event: MotionEvent): Boolean

    /** Draws the content onto the surface, when the surface is valid. */
    fun drawOnSurface(surface: Surface) {
        if (!surface.isValid) return
        val canvas = surface.lockCanvas(null)
        try {
            canvas.save()
            canvas.scale(scale(), scale())
            drawContent(canvas)
            canvas.restore()
        } finally {
            surface.unlockCanvasAndPost(canvas)
        }
    }

    override fun onSurfaceCreated(surface: Surface?) {}

    override fun onSurfaceDestroyed(surface: Surface?) {}

    override fun onTouchEvent(event: MotionEvent?): Boolean = event != null && handleTouchEvent(event)

    override fun onRectChanged(rect: Rect?) {
        rect?.let { this.rect = Rect(it) }
    }

    override fun onVisibilityChanged(visible: Boolean) {}

    override fun onDestroy() {}

    override fun onActive() {}

    override fun onDeactive() {}

    override fun onRequestRedraw() {}
}
