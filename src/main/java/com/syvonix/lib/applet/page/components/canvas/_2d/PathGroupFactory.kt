/*
 * Turns a path command's nested JSON into one named DrawStepGroup. The nested steps are parsed,
 * and a path reset and, when needed, a matrix reset are put in front of them. A final step strokes
 * the collected path after applying the last state's matrix from onDrawStates, then clears that
 * state.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Canvas
import android.graphics.Matrix
import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStepGroup
import org.json.JSONArray
import app.home.adaptive.canvas.drawing.graphics.path.Path

internal class PathGroupFactory(
    private val parent: PathFactoryMap
) : (String, JSONArray) -> DrawStepGroup {
    override fun invoke(method: String, data: JSONArray): DrawStepGroup {
        val data0 = ArrayList<DrawStep>(parent.context.parse(data))
        // An empty parse gives an empty group, so nothing is reset or drawn.
        if (data0.isNotEmpty()) {
            // Without a leading beginPath step, ResetPath is prepended so the path starts empty.
            if (data0[0].name != "beginPath") {
                data0.add(0, parent.context.thePath(ResetPath));
            }
            if (with(parent.context) { data0.hasAction("state") }) {
                // Inserted at index 0 after the reset, so it runs first. With xScale and yScale of
                // 2, a point (10, 5) lands at (20, 10).
                data0.add(
                    0, Canvas2DContext.CreateExtraAction.builder(NewMatrix)
                        .onDraw { canvas: Canvas, _: MyPaint, t: Matrix ->
                            canvas.getMatrix(t)
                            t.reset()
                            t.postScale(parent.context.xScale, parent.context.yScale)
                            canvas.setMatrix(t)

                        }.createStep(parent.context)
                )
            }
            data0.add(parent.context.thePath { canvas: Canvas, paint: MyPaint, path: Path ->
                val state0 = parent.context.onDrawStates.lastState
                // If no state is stored, the canvas keeps whatever matrix it already has.
                if (state0 != null) {
                    val matrix = state0.matrix
                    // The state's matrix is built from its six values on each read, then scaled to the canvas size.
                    matrix.postScale(parent.context.xScale, parent.context.yScale)
                    canvas.setMatrix(matrix)
                }
                canvas.drawPath(path, paint.toStrokePaint())
                // Cleared so that a later group does not reuse this group's transform.
                parent.context.onDrawStates.lastState = null
            })
        }
        return DrawStepGroup(data0).also {
            it.name = method
        }
    }

}
