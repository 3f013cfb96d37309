package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import org.json.JSONArray

/**
 * Builds a step that sets the paint's font style from the first argument when it is drawn.
 */
internal class PaintFactoryStep6(private val factoryMap: PaintFactoryMap) :
    (String, JSONArray) -> DrawStep {

    override fun invoke(method: String, data: JSONArray): DrawStep {
        return Canvas2DContext.CreateExtraAction.builder(PaintFactoryStep6Data(data))
            .onDraw(PaintFactoryStep6Draw).createStep(factoryMap.canvas2DContext)
    }

}
