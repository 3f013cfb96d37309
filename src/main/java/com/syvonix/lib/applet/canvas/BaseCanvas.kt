/*
 * Abstract canvas view base whose subclasses must each supply their own canvas identifier string.
 */
package com.syvonix.lib.applet.canvas

import android.content.Context
import com.syvonix.lib.applet.canvas.core.CanvasView
import app.home.adaptive.canvas.CanvasIdProvider

internal abstract class BaseCanvas(context: Context?) : CanvasView(context), CanvasIdProvider {
    abstract override val canvasId: String
}
