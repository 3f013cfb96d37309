/*
 * Builds a clipping step group from the parsed steps of the data. The context is marked as
 * clipping and its clip path cleared only while parsing. The parsed steps are then wrapped: a
 * matrix reset goes first when a state is present, a close step is added if needed, and a final
 * step saves the canvas, applies the pending state, clips to the path and clears both path and
 * state.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Matrix

import com.syvonix.lib.applet.page.components.canvas._2d.Canvas2DContext.CreateExtraAction
import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStepGroup

import org.json.JSONArray

class ClipPathStepFactory(
    parent: PathFactoryMapLambda
) : (String, JSONArray) -> DrawStepGroup, PathFactoryMapLambda by parent {

    override fun invoke(method: String, data: JSONArray): DrawStepGroup {
        context.isClipping = true
        context.clipPath.reset()
        val steps = ArrayList(context.parse(data))
        if (steps.isNotEmpty()) {
            // A state's matrix is applied later, so a leading step first resets the canvas matrix
            // to the plain x/y scale.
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
            // This is skipped when a closePath appears anywhere in the steps, so the path is
            // closed only once.
            if (!with(context) { steps.hasAction("closePath") } && steps.last().name != "closePath") {
                steps.add(context.thePath { _, _, path -> path.close() })
            }
            steps.add(context.thePath { canvas, paint, path ->
                val count = canvas.save()
                // keep only the first save count taken for clipping
                if (context.clipSaveCount < 0) {
                    // The first save count is never overwritten, so it is kept even after later
                    // clips.
                    context.clipSaveCount = count
                }
                context.onDrawStates.lastState?.let {
                    val m = it.matrix
                    // The state's matrix is built from its six values on each read, then scaled to the canvas size.
                    m.postScale(context.xScale, context.yScale)
                    canvas.setMatrix(m)
                }
                canvas.clipPath(path)
                // Resetting the path means later drawing starts with an empty path rather than the
                // clip shape.
                path.reset()
                context.onDrawStates.lastState = null
            })
        }
        context.isClipping = false
        return DrawStepGroup(steps).apply {
            name = method
        }
    }
}
