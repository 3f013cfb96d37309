/*
 * Builds an Android linear or radial gradient shader from a position array and a list of color
 * stops, and sets it on a MyPaint as its fill or its stroke. The shader is created lazily on the
 * first setFillStyle or setStrokeStyle call and then cached in gradient. Later calls reuse it, and
 * an unknown type only fails at that first call, not at construction.
 */
package com.syvonix.lib.applet.page.components.canvas._2d.style

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.RadialGradient
import android.graphics.Shader

import com.syvonix.lib.applet.page.components.canvas._2d.Canvas2DContext
import com.syvonix.lib.applet.page.components.canvas._2d.MyPaint

import org.json.JSONArray

import common.util.ext.ext.common.json.JsonArrayUtils

class GradientStyle(
        canvasContext: Canvas2DContext, type: String, private val positionJA: JSONArray, private val stopJA: JSONArray
) : Style(canvasContext, type) {

    /**
     * Set once by createGradientIfNot; the isInitialized check on it is what makes creation happen
     * at most once.
     */
    private lateinit var gradient: Shader

    private fun createGradientIfNot(context: Context) {
        if (this::gradient.isInitialized) {
            return
        }
        when (type) {
            "linear" -> {
                val colors = IntArray(stopJA.length())
                val positions = FloatArray(colors.size)
                // Each stop is read as [offset, [r, g, b, a]], so stops [[0, c0], [1, c1]] give
                // positions [0f, 1f] and two colors; Android's gradient constructors reject fewer
                // than two colors.
                repeat(stopJA.length()) {
                    val position = stopJA.getJSONArray(it)
                    positions[it] = position.getDouble(0).toFloat()
                    val color = position.getJSONArray(1)
                    colors[it] = Color.argb(
                            JsonArrayUtils.getColorComponent(color, 3),
                            JsonArrayUtils.getColorComponent(color, 0),
                            JsonArrayUtils.getColorComponent(color, 1),
                            JsonArrayUtils.getColorComponent(color, 2)
                    )
                }
                // positionJA is read as [x0, y0, x1, y1]. CLAMP extends the edge colors past the two
                // end points.
                gradient = LinearGradient(
                        positionJA.getDouble(0).toFloat(), positionJA.getDouble(1).toFloat(), positionJA.getDouble(2).toFloat(), positionJA.getDouble(3).toFloat(),
                        colors, positions, Shader.TileMode.CLAMP
                )
            }
            "radial" -> {
                val colors = IntArray(stopJA.length())
                val positions = FloatArray(colors.size)
                // Same stop parsing as the linear branch.
                repeat(stopJA.length()) {
                    val position = stopJA.getJSONArray(it)
                    positions[it] = position.getDouble(0).toFloat()
                    val color = position.getJSONArray(1)
                    colors[it] = Color.argb(
                            JsonArrayUtils.getColorComponent(color, 3),
                            JsonArrayUtils.getColorComponent(color, 0),
                            JsonArrayUtils.getColorComponent(color, 1),
                            JsonArrayUtils.getColorComponent(color, 2)
                    )
                }
                positionJA.length()
                // positionJA is read as [cx, cy, radius]; CLAMP keeps the last stop's color beyond
                // the radius.
                gradient = RadialGradient(
                        positionJA.getDouble(0).toFloat(),
                        positionJA.getDouble(1).toFloat(),
                        positionJA.getDouble(2).toFloat(),
                        colors,
                        positions,
                        Shader.TileMode.CLAMP
                )
            }
            else -> throw IllegalArgumentException("Create GradientStyle($type, $positionJA, $stopJA) error, unknown type($type).")
        }
    }

    /**
     * Both setters share the one cached shader, so the fill and stroke of the same style use the
     * same shader object.
     */
    override fun setFillStyle(context: Context, paint: MyPaint) {
        createGradientIfNot(context)
        paint.setFillStyle(gradient)
    }

    override fun setStrokeStyle(context: Context, paint: MyPaint) {
        createGradientIfNot(context)
        paint.setStrokeStyle(gradient)
    }

    /**
     * The cached shader is kept; nothing is freed here.
     */
    override fun recycle() {
    }

}
