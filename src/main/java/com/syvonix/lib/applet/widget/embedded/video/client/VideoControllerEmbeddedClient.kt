package com.syvonix.lib.applet.widget.embedded.video.client

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Rect
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import com.syvonix.lib.applet.media.video.VideoController
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.widget.embedded.base.BaseEmbeddedWidgetClient
import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidget

/**
 * The controls of a page video drawn in the web view's own layer: the controls of the video's
 * page player view, laid out to the widget's place, drawn onto the widget's surface and given
 * the widget's touches.
 */
class VideoControllerEmbeddedClient(
    val pageCore: PageCore,
    private val params: Map<String, String>,
    widget: IEmbeddedWidget,
    private val clients: VideoEmbeddedClients
) : BaseEmbeddedWidgetClient() {

    private var surface: Surface? = null

    private val controller: VideoController
        get() = (clients.getPlayerClient()?.player
            ?: pageCore.videoPlayerContainer.getPlayer(params["video-player-id"].orEmpty())).getController()

    override fun onSurfaceCreated(surface: Surface?) {
        this.surface = surface
        redraw()
    }

    override fun onSurfaceDestroyed(surface: Surface?) {
        this.surface = null
    }

    override fun onRectChanged(rect: Rect?) {
        super.onRectChanged(rect)
        val width = this.rect.width()
        val height = this.rect.height()
        controller.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        controller.layout(0, 0, width, height)
        redraw()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) return false
        val handled = controller.dispatchTouchEvent(event)
        redraw()
        return handled
    }

    override fun onRequestRedraw() {
        redraw()
    }

    override fun onDestroy() {
        if (clients.getControllerClient() === this) clients.setControllerClient(null)
    }

    /** The controls as they are now, onto the widget's surface (cleared first). */
    private fun redraw() {
        val target = surface ?: return
        if (!target.isValid) return
        val canvas = try {
            target.lockCanvas(null)
        } catch (e: Exception) {
            return
        }
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        controller.draw(canvas)
        target.unlockCanvasAndPost(canvas)
    }
}
