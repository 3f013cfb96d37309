/*
 * Builds a step that fits a logical size onto the canvas's pixels. onPrepare stores the JSON width
 * and height in SizeF. onDraw clears the canvas, undoes the old xScale and yScale, and applies new
 * ratios, which it keeps in the context for later steps.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Canvas
import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import org.json.JSONArray

internal class SizeChangeStepFactory(private val canvas2DContext: Canvas2DContext) :
    (String, JSONArray) -> DrawStep {

    override fun invoke(method: String, data: JSONArray): DrawStep {
        return canvas2DContext.newStep(object : Canvas2DContext.SizeChangeAction() {

            override fun onPrepare(paint: MyPaint, size: Canvas2DContext.SizeF) {
                size.setSize(data.optDouble(0).toFloat(), data.optDouble(1).toFloat())
            }

            override fun onDraw(canvas: Canvas, paint: MyPaint, size: Canvas2DContext.SizeF) {
                val canvasWidth = canvas.width
                val canvasHeight = canvas.height

                // A zero side would give an infinite ratio, so in that case the step does nothing,
                // not even the clear.
                if (size.width == 0.0f || size.height == 0.0f) {
                    return
                }

                // 清理
                clear(canvas)

                // 恢复缩放比例
                canvas.scale(
                    1.0f / canvas2DContext.xScale,
                    1.0f / canvas2DContext.yScale
                )

                // 计算设定尺寸和实际尺寸的缩放比
                canvas2DContext.xScale = canvasWidth.toFloat() / size.width.toFloat()
                // E.g. a 1080 by 720 canvas with size 360 by 240 gives xScale 3 and yScale 3.
                canvas2DContext.yScale = canvasHeight.toFloat() / size.height.toFloat()

                // 应用缩放
                canvas.scale(canvas2DContext.xScale, canvas2DContext.yScale)
            }

        })
    }

}
