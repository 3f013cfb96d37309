/*
 * Turns a font shorthand call into a draw step: FontData extracts the px size from the arguments
 * and FontDraw applies it to the paint when it is positive.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import org.json.JSONArray

internal class FontStepFactory(private val factoryMap: PaintFactoryMap) :
    (String, JSONArray) -> DrawStep {

    override fun invoke(method: String, data: JSONArray): DrawStep {
        return Canvas2DContext.CreateExtraAction.builder(FontData(data))
            .onDraw(FontDraw).createStep(factoryMap.canvas2DContext)
    }

}
