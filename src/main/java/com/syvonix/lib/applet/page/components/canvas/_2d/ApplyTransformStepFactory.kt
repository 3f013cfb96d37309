/*
 * Builds a step that applies a 2D affine transform from a JSON array on top of the canvas's
 * current matrix. onCreateExtra parses the six numbers into a Transform that carries its own
 * Matrix, and onDraw fills that Matrix and concatenates it.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Canvas
import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import org.json.JSONArray

internal class ApplyTransformStepFactory(private val canvas2DContext: Canvas2DContext) :
    (String, JSONArray) -> DrawStep {

    override fun invoke(method: String, data: JSONArray): DrawStep {
        return canvas2DContext.newStep(object :
            Canvas2DContext.CreateExtraAction<Canvas2DContext.Transform>() {
            override fun onCreateExtra(): Canvas2DContext.Transform {
                // Indices 0 to 5 are scaleX, skewY, skewX, scaleY, translateX and translateY, and
                // a missing entry reads as NaN. E.g. [2, 0, 0, 2, 10, 5] maps (1, 1) to (12, 7)
                // before the current matrix applies.
                return Canvas2DContext.Transform(
                    scaleX = data.optDouble(0).toFloat(),
                    skewY = data.optDouble(1).toFloat(),
                    skewX = data.optDouble(2).toFloat(),
                    scaleY = data.optDouble(3).toFloat(),
                    translateX = data.optDouble(4).toFloat(),
                    translateY = data.optDouble(5).toFloat(),
                    matrix = android.graphics.Matrix()
                )
            }

            override fun onDraw(
                canvas: Canvas,
                paint: MyPaint,
                t: Canvas2DContext.Transform
            ) {
                // The six values form one matrix, concatenated after the canvas's current one, so
                // it acts in the current coordinates: earlier transforms and the size scale also
                // apply to its translation.
                t.matrix.setValues(floatArrayOf(t.scaleX, t.skewX, t.translateX, t.skewY, t.scaleY, t.translateY, 0f, 0f, 1f))
                canvas.concat(t.matrix)
            }

        })
    }

}
