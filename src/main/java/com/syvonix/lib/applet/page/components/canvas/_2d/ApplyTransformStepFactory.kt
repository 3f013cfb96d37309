package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Canvas
import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import org.json.JSONArray

internal class ApplyTransformStepFactory(private val canvas2DContext: Canvas2DContext) :
    (String, JSONArray) -> DrawStep {

    override fun invoke(method: String, data: JSONArray): DrawStep {
        return canvas2DContext.newStep(object :
            Canvas2DContext.CreateExtraAction<Canvas2DContext.Transform>() {
            // Same six-value order as the set-transform step.
            override fun onCreateExtra(): Canvas2DContext.Transform {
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
                // Starts from the canvas's current matrix, so this composes with earlier
                // transforms, whose scale it already holds. Translation is multiplied by
                // xScale/yScale because postTranslate acts after that matrix, in device pixels.
                canvas.getMatrix(t.matrix)
                t.matrix.postScale(t.scaleX, t.scaleY)
                t.matrix.postSkew(t.skewX, t.skewY)
                t.matrix.postTranslate(
                    t.translateX * canvas2DContext.xScale,
                    t.translateY * canvas2DContext.yScale
                )
                canvas.setMatrix(t.matrix)
            }

        })
    }

}
