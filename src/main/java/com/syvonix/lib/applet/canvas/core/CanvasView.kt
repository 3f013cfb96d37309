package com.syvonix.lib.applet.canvas.core

import android.content.Context
import android.view.View

/**
 * The base view of the applet's script-driven canvases.
 */
open class CanvasView(context: Context?) : View(context)
