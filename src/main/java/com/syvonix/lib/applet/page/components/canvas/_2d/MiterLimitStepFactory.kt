/*
 * Builds the draw step for a miter-limit call: MiterLimitData parses the limit, and
 * MiterLimitApplier sets it on the paint when the step draws.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import org.json.JSONArray

internal class MiterLimitStepFactory(private val parent: PaintFactoryMap)
    : (String, JSONArray) -> DrawStep {
    /**
     * The method name is not used here.
     */
    override fun invoke(method: String, data: JSONArray): DrawStep {
        return Canvas2DContext.CreateExtraAction.builder(MiterLimitData(data))
            .onDraw(MiterLimitApplier)
            .createStep(parent.canvas2DContext)
    }
}
