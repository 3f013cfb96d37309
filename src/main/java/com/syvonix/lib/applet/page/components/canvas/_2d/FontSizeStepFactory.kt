/*
 * Turns a font size call into a draw step: FontSizeData reads the number from the arguments and
 * FontSizeDraw applies it to the paint within the shared 2D context.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import org.json.JSONArray

internal class FontSizeStepFactory(private val factoryMap: PaintFactoryMap) :
    (String, JSONArray) -> DrawStep {

    override fun invoke(method: String, data: JSONArray): DrawStep {
        // The method name is not used; the step is bound to the context held by the factory map.
        return Canvas2DContext.CreateExtraAction.builder(FontSizeData(data))
            .onDraw(FontSizeDraw).createStep(factoryMap.canvas2DContext)
    }

}
