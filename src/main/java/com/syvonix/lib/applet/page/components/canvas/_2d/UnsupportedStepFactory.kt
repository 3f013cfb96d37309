/*
 * Turns a method call into a step built from an UnsupportedAction that holds the method name and
 * its JSON arguments.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import org.json.JSONArray

internal class UnsupportedStepFactory(private val canvas2DContext: Canvas2DContext) :
    (String, JSONArray) -> DrawStep {

    override fun invoke(method: String, data: JSONArray): DrawStep {
        return canvas2DContext.newStep(
            Canvas2DContext.UnsupportedAction(
                method,
                data
            )
        )
    }

}
