/*
 * Builds a draw step that sets paint anti-aliasing from the first entry of the call's JSON data.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import org.json.JSONArray

internal class AntiAliasStepFactory(private val owner: PaintFactoryMap) :
    Function2<String, JSONArray, DrawStep> {

    override fun invoke(method: String, data: JSONArray): DrawStep {
        // optBoolean gives false when that entry is absent or not readable as a boolean, so a bare
        // call turns anti-aliasing off.
        return Canvas2DContext.CreateExtraAction
            .builder({ data.optBoolean(0) })
            .onDraw { _, paint, i ->
                paint.isAntiAlias = i
            }
            .createStep(owner.canvas2DContext)
    }
}
