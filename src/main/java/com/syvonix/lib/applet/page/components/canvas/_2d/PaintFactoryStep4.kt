package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import org.json.JSONArray

/**
 * Builds a step that takes a font size from a font string and applies it on draw.
 */
internal class PaintFactoryStep4(private val factoryMap: PaintFactoryMap) :
    (String, JSONArray) -> DrawStep {

    override fun invoke(method: String, data: JSONArray): DrawStep {
        return Canvas2DContext.CreateExtraAction.builder(PaintFactoryStep4Data(data))
            .onDraw(PaintFactoryStep4Draw).createStep(factoryMap.canvas2DContext)
    }

}
