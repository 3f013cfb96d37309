/*
 * Builds a draw step that turns a canvas composite-operation name from the first JSON entry into a
 * PorterDuff transfer mode and installs it on the paint when drawn, so later drawing blends
 * through that mode.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import org.json.JSONArray

internal class GlobalCompositeOperationStepFactory(private val owner: PaintFactoryMap) :
    Function2<String, JSONArray, DrawStep> {

    override fun invoke(method: String, data: JSONArray): DrawStep {
        // A missing first entry or an unrecognised name also falls to SRC, where the source
        // replaces the destination; for example "lighter" becomes ADD, which sums source and
        // destination colors.
        return Canvas2DContext.CreateExtraAction
            .builder({
                // Composite operation names map to PorterDuff modes; anything else draws with SRC
                val mode = when (data.optString(0)) {
                    "source-in" -> PorterDuff.Mode.SRC_IN
                    "source-out" -> PorterDuff.Mode.SRC_OUT
                    "source-atop" -> PorterDuff.Mode.SRC_ATOP
                    "source-over" -> PorterDuff.Mode.SRC_OVER

                    "destination-over" -> PorterDuff.Mode.DST_OVER
                    "destination-in" -> PorterDuff.Mode.DST_IN
                    "destination-out" -> PorterDuff.Mode.DST_OUT
                    "destination-atop" -> PorterDuff.Mode.DST_ATOP

                    "darken" -> PorterDuff.Mode.DARKEN
                    "lighten" -> PorterDuff.Mode.LIGHTEN
                    "overlay" -> PorterDuff.Mode.OVERLAY
                    "screen" -> PorterDuff.Mode.SCREEN
                    "multiply" -> PorterDuff.Mode.MULTIPLY
                    "xor" -> PorterDuff.Mode.XOR

                    "lighter" -> PorterDuff.Mode.ADD
                    else -> PorterDuff.Mode.SRC
                }

                // Paint accepts a transfer mode only as an Xfermode object, so the chosen mode is
                // wrapped here and onDraw assigns that object to the paint.
                PorterDuffXfermode(mode)
            })
            .onDraw { _, paint, settings ->
                paint.xfermode = settings
            }
            .createStep(owner.canvas2DContext)
    }
}
