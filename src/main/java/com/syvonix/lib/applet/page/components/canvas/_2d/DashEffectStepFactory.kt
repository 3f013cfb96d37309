/*
 * Builds the draw step for a dash-effect call: DashEffectData parses the arguments, and
 * DashEffectApplier sets the effect on the paint when the step draws.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import org.json.JSONArray

internal class DashEffectStepFactory(private val parent: PaintFactoryMap)
    : (String, JSONArray) -> DrawStep {
    /**
     * The method name is not used here.
     */
    override fun invoke(method: String, data: JSONArray): DrawStep {
        return Canvas2DContext.CreateExtraAction.builder(DashEffectData(data))
            .onDraw(DashEffectApplier)
            .createStep(parent.canvas2DContext)
    }
}
