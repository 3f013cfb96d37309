/*
 * Builds the step for a textBaseline command: drawing it sets the paint's textBaseline to the
 * command's first argument, which getTextBaselineYOf then places text against.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import org.json.JSONArray

internal class TextBaselineStepFactory(private val owner: PaintFactoryMap) :
    Function2<String, JSONArray, DrawStep> {

    override fun invoke(method: String, data: JSONArray): DrawStep {
        // The step is bound to the owner's shared 2D context.
        return Canvas2DContext.CreateExtraAction
            .builder({ data.optString(0) })
            .onDraw { _, paint, align ->
                paint.textBaseline = align
            }
            .createStep(owner.canvas2DContext)
    }
}
