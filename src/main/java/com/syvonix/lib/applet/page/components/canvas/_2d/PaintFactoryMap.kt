package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.step.OnDrawActionFactory

/**
 * Maps each setter name sent by the script to a draw-action factory; every Set* handler receives
 * this map as its parent. Names not listed have no entry, so a lookup returns null for them.
 */
internal class PaintFactoryMap(
    val canvas2DContext: Canvas2DContext
) : () -> Map<String, OnDrawActionFactory> {
    /**
     * Each call builds a new map and new handler instances, so callers should keep the result
     * rather than invoke per lookup.
     */
    override fun invoke(): Map<String, OnDrawActionFactory> {
        return mapOf(
            "setStrokeStyle" to canvas2DContext.factory(StrokeStyleStepFactory(this)),
            "setFillStyle" to canvas2DContext.factory(Canvas2DContextPaintFactoryMap2_2(this)),
            "setLineWidth" to canvas2DContext.factory(PaintFactoryStep3(this)),
            "setFont" to canvas2DContext.factory(PaintFactoryStep4(this)),
            "setFontSize" to canvas2DContext.factory(PaintFactoryStep5(this)),
            "setFontStyle" to canvas2DContext.factory(PaintFactoryStep6(this)),
            "setFontFamily" to canvas2DContext.factory(PaintFactoryStep7(this)),
            "setFontWeight" to canvas2DContext.factory(PaintFactoryStep8(this)),
            "setLineCap" to canvas2DContext.factory(PaintFactoryStep9(this)),
            "setLineDash" to canvas2DContext.factory(DashEffectStepFactory(this)),
            "setLineJoin" to canvas2DContext.factory(LineJoinStepFactory(this)),
            "setMiterLimit" to canvas2DContext.factory(MiterLimitStepFactory(this)),
            "setShadow" to canvas2DContext.factory { _, data ->
                Canvas2DContext.CreateExtraAction.builder(ShadowLayerData(data))
                    .onDraw(ShadowLayerApplier).createStep(canvas2DContext)
            },
            "setTextAlign" to canvas2DContext.factory(Canvas2DContextPaintFactoryMap2_14(this)),
            "setTextBaseline" to canvas2DContext.factory(Canvas2DContextPaintFactoryMap2_15(this)),
            "setGlobalAlpha" to canvas2DContext.factory(Canvas2DContextPaintFactoryMap2_16(this)),
            "setGlobalCompositeOperation" to canvas2DContext.factory(Canvas2DContextPaintFactoryMap2_17(this)),
            "setLineDashOffset" to canvas2DContext.factory(Canvas2DContextPaintFactoryMap2_18(this))
        )
    }


}
