/*
 * Common base for canvas 2D fill and stroke styles, with a factory that picks the subclass from
 * the first element of a style array.
 */
package com.syvonix.lib.applet.page.components.canvas._2d.style

import android.content.Context

import com.syvonix.lib.applet.page.components.canvas._2d.Canvas2DContext
import com.syvonix.lib.applet.page.components.canvas._2d.MyPaint

import org.json.JSONArray

@Suppress("PropertyName")
abstract class Style(
        val canvasContext: Canvas2DContext,
        val type: String
) {
    companion object {
        /**
         * Element 0 selects the kind: ["normal", [r, g, b, a]] makes a ColorStyle, ["pattern",
         * path, mode] a PatternStyle, and ["linear" or "radial", positions, stops] a
         * GradientStyle; a missing gradient array comes back null from optJSONArray and fails the
         * non-null constructor parameter.
         */
        fun create(canvasContext: Canvas2DContext, style: JSONArray): Style {
            val type = style.getString(0)
            return when (type) {
                "linear", "radial" -> GradientStyle(
                        canvasContext, type,
                        style.optJSONArray(1),
                        style.optJSONArray(2)
                )
                "pattern" -> PatternStyle(
                        canvasContext, type,
                        style.getString(1),
                        style.getString(2)
                )
                "normal" -> ColorStyle(
                        canvasContext, type, style.getJSONArray(1)
                )
                else -> throw IllegalArgumentException("Create Style($type) error, unknown type($type).")
            }
        }
    }

    abstract fun setFillStyle(context: Context, paint: MyPaint)
    abstract fun setStrokeStyle(context: Context, paint: MyPaint)
    abstract fun recycle()

}
