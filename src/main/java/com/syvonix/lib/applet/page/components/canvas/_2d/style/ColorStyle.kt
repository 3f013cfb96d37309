/*
 * Packs a four-element color array into one ARGB int and applies that same int to a MyPaint as its
 * fill or its stroke.
 */
package com.syvonix.lib.applet.page.components.canvas._2d.style

import android.content.Context
import android.graphics.Color

import com.syvonix.lib.applet.page.components.canvas._2d.Canvas2DContext
import com.syvonix.lib.applet.page.components.canvas._2d.MyPaint

import org.json.JSONArray

import common.util.ext.ext.common.json.JsonArrayUtils

/**
 * The color is computed once at construction; Color.argb takes alpha first, so element 3 is passed
 * ahead of elements 0, 1 and 2.
 */
class ColorStyle(
        canvasContext: Canvas2DContext, type: String, colorJA: JSONArray
) : Style(canvasContext, type) {

    // colorJA is [r, g, b, a]
    val color: Int = Color.argb(
            JsonArrayUtils.getColorComponent(colorJA, 3),
            JsonArrayUtils.getColorComponent(colorJA, 0),
            JsonArrayUtils.getColorComponent(colorJA, 1),
            JsonArrayUtils.getColorComponent(colorJA, 2)
    )

    override fun setFillStyle(context: Context, paint: MyPaint) {
        paint.setFillStyle(color)
    }

    override fun setStrokeStyle(context: Context, paint: MyPaint) {
        paint.setStrokeStyle(color)
    }

    /**
     * Only an int is held, so there is nothing to free.
     */
    override fun recycle() {
    }

}
