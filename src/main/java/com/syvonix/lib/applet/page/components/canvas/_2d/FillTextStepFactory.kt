/*
 * Builds a fill-text step: the builder block parses text, x, y and rotate from the JSON array, and
 * FillTextDraw draws the result.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import org.json.JSONArray
import support.common.util.ext.number.math.orDefault

internal class FillTextStepFactory(private val canvas2DContext: Canvas2DContext) :
    (String, JSONArray) -> DrawStep {

    override fun invoke(method: String, data: JSONArray): DrawStep {
        return Canvas2DContext.CreateExtraAction.builder {
            // getString throws if index 0 is missing, unlike the optDouble reads, which give NaN.
            val text = data.getString(0)
            val x = data.optDouble(1).toFloat()
            val y = data.optDouble(2).toFloat()
            val rotate = data.optDouble(3).orDefault(-1.0f)
                .toFloat()
            Canvas2DContext.Text(text, x, y, rotate)
        }.onDraw(FillTextDraw).createStep(canvas2DContext)
    }

}
