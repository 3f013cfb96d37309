/*
 * Turns a font style call into a draw step: FontStyleData reads the style from the arguments and
 * FontStyleDraw applies it to the paint within the shared 2D context.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import org.json.JSONArray

internal class FontStyleStepFactory(private val factoryMap: PaintFactoryMap) :
    (String, JSONArray) -> DrawStep {

    override fun invoke(method: String, data: JSONArray): DrawStep {
        return Canvas2DContext.CreateExtraAction.builder(FontStyleData(data))
            .onDraw(FontStyleDraw).createStep(factoryMap.canvas2DContext)
    }

}
