/*
 * Builds a draw step that makes a Style from the call's whole JSON array, applies it as the
 * paint's fill style when drawn, and hands it to Style.recycle through onRecycle.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import com.syvonix.lib.applet.page.components.canvas._2d.style.Style
import org.json.JSONArray

internal class FillStyleStepFactory(private val owner: PaintFactoryMap) :
    Function2<String, JSONArray, DrawStep> {

    override fun invoke(method: String, data: JSONArray): DrawStep {
        // The Android context passed to setFillStyle comes from the same canvas2DContext that the
        // step is created on.
        return Canvas2DContext.CreateExtraAction
            .builder({ Style.create(owner.canvas2DContext, data) })
            .onDraw { _, paint, it ->
                it.setFillStyle(owner.canvas2DContext.context, paint)
            }
            .onRecycle(Style::recycle)
            .createStep(owner.canvas2DContext)
    }
}
