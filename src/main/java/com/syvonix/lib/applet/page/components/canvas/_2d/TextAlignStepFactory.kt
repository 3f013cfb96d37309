/*
 * Builds a draw step that sets the paint's text alignment from a canvas alignment name in the
 * first JSON entry.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Paint
import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import org.json.JSONArray

internal class TextAlignStepFactory(private val owner: PaintFactoryMap) :
    Function2<String, JSONArray, DrawStep> {

    override fun invoke(method: String, data: JSONArray): DrawStep {
        // optString gives an empty string when the entry is missing.
        return Canvas2DContext.CreateExtraAction
            .builder({ data.optString(0) })
            .onDraw { _, paint, align ->
                if (Canvas2DContext.TEXT_ALIGNS.contains(align)) {
                    // Canvas "start"/"end" become Android's left/right alignment
                    val al = when (align) {
                        "start" -> "left"
                        "end" -> "right"
                        else -> align
                    }

                    // Names outside TEXT_ALIGNS leave the alignment unchanged; for the rest,
                    // valueOf needs the mapped, uppercased name to be a Paint.Align constant, so
                    // "end" becomes "right" and then RIGHT.
                    paint.textAlign = Paint.Align.valueOf(al.uppercase())
                }
            }
            .createStep(owner.canvas2DContext)
    }
}
