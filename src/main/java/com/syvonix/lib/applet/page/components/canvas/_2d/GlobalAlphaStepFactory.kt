/*
 * Builds a draw step that reads an alpha value from the first JSON entry through
 * JsonArrayExt.optAlpha and stores it in the paint's globalAlpha when drawn.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import applet.support.common.utils.ext.json.JsonArrayExt
import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import org.json.JSONArray

internal class GlobalAlphaStepFactory(private val owner: PaintFactoryMap) :
    Function2<String, JSONArray, DrawStep> {

    override fun invoke(method: String, data: JSONArray): DrawStep {
        return Canvas2DContext.CreateExtraAction
            .builder({ JsonArrayExt.optAlpha(data, 0) })
            .onDraw { _, paint, i ->
                paint.globalAlpha = i
            }
            .createStep(owner.canvas2DContext)
    }
}
