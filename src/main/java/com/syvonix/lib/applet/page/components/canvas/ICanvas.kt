package com.syvonix.lib.applet.page.components.canvas

import android.content.Context
import android.graphics.Bitmap

/**
 * The canvas component a drawing context paints for: its size in dp, the bitmap it shows, and a
 * way to ask it to render again.
 */
interface ICanvas {
    /** The id the applet gave this canvas. */
    val canvasId: String

    val context: Context

    val widthDp: Float

    val heightDp: Float

    /** What the canvas shows, at its pixel size. */
    val bitmap: Bitmap

    /** Asks for a redraw: the context's onDraw runs on the next frame. */
    fun renderer()
}
