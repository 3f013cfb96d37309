/*
 * Builds the draw step for a stroke-style call: the step creates a Style from the arguments,
 * applies it to the paint as the stroke style when drawing, and hands it to StyleRecycler when the
 * step is recycled.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import com.syvonix.lib.applet.page.components.canvas._2d.style.Style
import org.json.JSONArray

internal class StrokeStyleStepFactory(private val parent: PaintFactoryMap)
    : (String, JSONArray) -> DrawStep {
    override fun invoke(method: String, data: JSONArray): DrawStep {
        return Canvas2DContext.CreateExtraAction.builder {
            // Style.create receives the raw argument array together with the canvas context.
            Style.create(parent.canvas2DContext, data)
        }
            .onDraw { _, paint, style ->
                style.setStrokeStyle(parent.canvas2DContext.context, paint)
            }
            .onRecycle(StyleRecycler)
            .createStep(parent.canvas2DContext)
    }
}
