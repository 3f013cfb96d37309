/*
 * Builds a step that erases a rectangle of the canvas to transparent pixels. onCreateExtra turns
 * x, y, width and height from the JSON array into a RectF, and onDraw clips to it and draws with
 * CLEAR.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.RectF
import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import org.json.JSONArray

internal class ClearRectStepFactory(private val canvas2DContext: Canvas2DContext) :
    (String, JSONArray) -> DrawStep {

    override fun invoke(method: String, data: JSONArray): DrawStep {
        return canvas2DContext.newStep(object :
            Canvas2DContext.CreateExtraAction<RectF>() {
            override fun onCreateExtra(): RectF {
                val x = data.optDouble(0).toFloat()
                val y = data.optDouble(1).toFloat()
                val width = data.optDouble(2).toFloat()
                val height = data.optDouble(3).toFloat()
                // RectF wants edges, not a size, so x 10 with width 30 gives left 10 and right 40.
                return RectF(x, y, x + width, y + height)
            }

            override fun onDraw(
                canvas: Canvas,
                paint: MyPaint,
                t: RectF
            ) {
                canvas.save()
                canvas.clipRect(t)
                canvas.drawColor(0, PorterDuff.Mode.CLEAR)
                // Restoring drops the clip, so later steps are not confined to this rectangle.
                canvas.restore()
            }

        })
    }

}
