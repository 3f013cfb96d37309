/*
 * Turns a line-dash-offset call into a step that wraps the method name and data in an
 * UnsupportedAction, with no change to the paint.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import org.json.JSONArray

internal class LineDashOffsetStepFactory(private val owner: PaintFactoryMap) :
    Function2<String, JSONArray, DrawStep> {

    override fun invoke(method: String, data: JSONArray): DrawStep {
        return owner.canvas2DContext.newStep(Canvas2DContext.UnsupportedAction(method, data))
    }
}
