/*
 * Builds the draw step for a line-join call: LineJoinData reads the join name, and LineJoinApplier
 * checks it and sets it on the paint during drawing.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import org.json.JSONArray

internal class LineJoinStepFactory(private val parent: PaintFactoryMap)
    : (String, JSONArray) -> DrawStep {
    /**
     * The method name is not used here.
     */
    override fun invoke(method: String, data: JSONArray): DrawStep {
        return Canvas2DContext.CreateExtraAction.builder(LineJoinData(data))
            .onDraw(LineJoinApplier)
            .createStep(parent.canvas2DContext)
    }
}
