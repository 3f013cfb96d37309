package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import org.json.JSONArray

/**
 * Turns one call's JSON arguments into a draw step bound to this map's canvas context.
 */
internal class PaintFactoryStep3(private val factoryMap: PaintFactoryMap) :
    (String, JSONArray) -> DrawStep {

    override fun invoke(method: String, data: JSONArray): DrawStep {
        return Canvas2DContext.CreateExtraAction.builder(Canvas2DContextPaintFactoryMap2_3_1(data))
            .onDraw(Canvas2DContextPaintFactoryMap2_3_2).createStep(factoryMap.canvas2DContext)
    }

}
