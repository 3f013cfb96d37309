/*
 * Creates a step that adds a quadratic curve to the shared path. QuadraticCurveParams reads the
 * control point and end point from the data when the step is created.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep

import org.json.JSONArray

class QuadraticCurveStepFactory(
    parent: PathFactoryMapLambda
) : (String, JSONArray) -> DrawStep, PathFactoryMapLambda by parent {

    override fun invoke(method: String, data: JSONArray): DrawStep {
        return context.thePath(
            onDraw = { canvas, paint, path, params ->
                path.quadTo(params.cpx, params.cpy, params.x, params.y)
            },
            onCreate = QuadraticCurveParams(data)
        )
    }
}
