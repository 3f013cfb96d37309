/*
 * Turns a line width call into a draw step that pairs LineWidthData with LineWidthDraw, bound to
 * the 2D context held by the factory map.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import org.json.JSONArray

internal class LineWidthStepFactory(private val factoryMap: PaintFactoryMap) :
    (String, JSONArray) -> DrawStep {

    override fun invoke(method: String, data: JSONArray): DrawStep {
        return Canvas2DContext.CreateExtraAction.builder(LineWidthData(data))
            .onDraw(LineWidthDraw).createStep(factoryMap.canvas2DContext)
    }

}
