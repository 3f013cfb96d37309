package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.step.OnDrawActionFactory

/**
 * Maps each setter name sent by the script to a draw-action factory; every Set* handler receives
 * this map as its parent. Names not listed have no entry, so a lookup returns null for them.
 */
internal class PaintFactoryMap(
    val context: Canvas2DContext
) : () -> Map<String, OnDrawActionFactory> {
    /**
     * Each call builds a new map and new handler instances, so callers should keep the result
     * rather than invoke per lookup.
     */
    override fun invoke(): Map<String, OnDrawActionFactory> {
        return mapOf(
            "setStrokeStyle" to context.factory(SetStrokeStyle(this)),
            "setFillStyle" to context.factory(SetFillStyle(this)),
            "setLineWidth" to context.factory(SetLineWidth(this)),
            "setFont" to context.factory(SetFont(this)),
            "setFontSize" to context.factory(SetFontSize(this)),
            "setFontStyle" to context.factory(SetFontStyle(this)),
            "setFontFamily" to context.factory(SetFontFamily(this)),
            "setFontWeight" to context.factory(SetFontWeight(this)),
            "setLineCap" to context.factory(SetLineCap(this)),
            "setLineDash" to context.factory(SetLineDash(this)),
            "setLineJoin" to context.factory(SetLineJoin(this)),
            "setMiterLimit" to context.factory(SetMiterLimit(this)),
            "setShadow" to context.factory(SetShadow(this)),
            "setTextAlign" to context.factory(SetTextAlign(this)),
            "setTextBaseline" to context.factory(SetTextBaseline(this)),
            "setGlobalAlpha" to context.factory(SetGlobalAlpha(this)),
            "setGlobalCompositeOperation" to context.factory(SetGlobalCompositeOperation(this)),
            "setLineDashOffset" to context.factory(SetLineDashOffset(this))
        )
    }


}
