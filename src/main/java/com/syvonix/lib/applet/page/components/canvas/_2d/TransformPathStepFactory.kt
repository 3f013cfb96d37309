/*
 * Creates a step that stores the six transform values from the data as the pending state. A later
 * fill or clip step applies that state to the canvas and then clears it.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.Canvas2DContext.State
import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep

import org.json.JSONArray

class TransformPathStepFactory(
    parent: PathFactoryMapLambda
) : (String, JSONArray) -> DrawStep, PathFactoryMapLambda by parent {

    override fun invoke(method: String, data: JSONArray): DrawStep {
        return context.thePath(
            onDraw = { _, _, path, params ->
                context.onDrawStates.lastState?.let {
                    path.transform(it.matrix)
                }
                context.onDrawStates.lastState = params
            },
            onCreate = {
                data.getJSONObject(0).run {
                    // optDouble returns NaN for a missing key, so an absent value becomes a NaN
                    // float.
                    val a = optDouble("a").toFloat()
                    val b = optDouble("b").toFloat()
                    val c = optDouble("c").toFloat()
                    val d = optDouble("d").toFloat()
                    val e = optDouble("e").toFloat()
                    val f = optDouble("f").toFloat()
                    // State takes the values in (a, d, c, b, e, f) order
                    State(a, d, c, b, e, f)
                }
            }
        ).apply {
            name = method
        }
    }
}
