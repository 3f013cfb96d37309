/*
 * Builds a fill step group from the parsed steps of the data. If no beginPath leads the steps, a
 * path reset is added first. A state action adds a matrix reset to plain scale ahead of
 * everything, and an unclosed path gets a close step. The last step applies the pending state's
 * matrix, fills with a fill paint and clears the pending state.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Matrix

import com.syvonix.lib.applet.page.components.canvas._2d.Canvas2DContext.CreateExtraAction
import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStepGroup

import org.json.JSONArray

class FillPathStepFactory(
    parent: PathFactoryMapLambda
) : (String, JSONArray) -> DrawStepGroup, PathFactoryMapLambda by parent {

    override fun invoke(method: String, data: JSONArray): DrawStepGroup {
        val steps = ArrayList(context.parse(data))
        if (steps.isNotEmpty()) {
            if (steps[0].name != "beginPath") {
                steps.add(0, context.thePath { _, _, path -> path.reset() })
            }
            // Both insertions go to index 0, so this matrix step runs before the path reset added
            // above.
            if (with(context) { steps.hasAction("state") }) {
                steps.add(
                    0,
                    CreateExtraAction.builder {
                        Matrix()
                    }.onDraw { canvas, paint, m: Matrix ->
                        canvas.getMatrix(m)
                        m.reset()
                        m.postScale(context.xScale, context.yScale)
                        canvas.setMatrix(m)
                    }.createStep(context)
                )
            }
            // Only the last step is checked here. A closePath earlier in the steps still gets
            // another close appended.
            if (steps.last().name != "closePath") {
                steps.add(context.thePath { _, _, path -> path.close() })
            }
            steps.add(context.thePath { canvas, paint, path ->
                // apply the pending state transform before filling
                context.onDrawStates.lastState?.let {
                    val m = it.matrix
                    // The state's matrix is built from its six values on each read, then scaled to the canvas size.
                    m.postScale(context.xScale, context.yScale)
                    canvas.setMatrix(m)
                }
                // The path is not reset after filling. The next fill clears it unless its steps
                // begin with beginPath.
                canvas.drawPath(path, paint.toFillPaint())
                context.onDrawStates.lastState = null
            })
        }
        return DrawStepGroup(steps).apply {
            name = method
        }
    }
}
