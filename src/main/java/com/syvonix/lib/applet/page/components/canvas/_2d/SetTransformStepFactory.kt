package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Canvas
import android.graphics.Matrix
import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import org.json.JSONArray

internal class SetTransformStepFactory(private val canvas2DContext: Canvas2DContext) :
    (String, JSONArray) -> DrawStep {

    override fun invoke(method: String, data: JSONArray): DrawStep {
        return canvas2DContext.newStep(object :
            Canvas2DContext.CreateExtraAction<Canvas2DContext.Transform>() {
            // data holds six values in order: scaleX, skewY, skewX, scaleY, translateX,
            // translateY.
            override fun onCreateExtra(): Canvas2DContext.Transform {
                return Canvas2DContext.Transform(
                    scaleX = data.optDouble(0).toFloat(),
                    skewY = data.optDouble(1).toFloat(),
                    skewX = data.optDouble(2).toFloat(),
                    scaleY = data.optDouble(3).toFloat(),
                    translateX = data.optDouble(4).toFloat(),
                    translateY = data.optDouble(5).toFloat(),
                    matrix = Matrix()
                )
            }

            override fun onDraw(
                canvas: Canvas,
                paint: MyPaint,
                t: Canvas2DContext.Transform
            ) {
                // Set whole so this replaces the transform instead of adding to it. The six values
                // form one matrix, then xScale/yScale scale it to stay in the size set by the
                // size-change step; e.g. translateX 10 with xScale 2 moves 20 pixels.
                t.matrix.setValues(floatArrayOf(t.scaleX, t.skewX, t.translateX, t.skewY, t.scaleY, t.translateY, 0f, 0f, 1f))
                t.matrix.postScale(canvas2DContext.xScale, canvas2DContext.yScale)
                canvas.setMatrix(t.matrix)
            }

        })
    }

}
