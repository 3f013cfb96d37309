/*
 * Maps paint-setting method names, such as setStrokeStyle or setLineDash, to OnDrawActionFactory
 * objects. canvas2DContext.factory makes each one from a step factory that is given this map
 * object. A lookup by name picks the factory for a drawing command, and a name that is not a key
 * gets no entry. setShadow is the only entry written inline: it builds an extra action from
 * ShadowLayerData over the command's data and runs ShadowLayerApplier on draw.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.step.OnDrawActionFactory

internal class PaintFactoryMap(
    val canvas2DContext: Canvas2DContext
) : () -> Map<String, OnDrawActionFactory> {
    /**
     * Each call builds a fresh map and fresh step factories, and nothing is cached between calls.
     */
    override fun invoke(): Map<String, OnDrawActionFactory> {
        // setLineDash is served by DashEffectStepFactory, while setLineDashOffset has its own
        // factory.
        return mapOf(
            "setStrokeStyle" to canvas2DContext.factory(StrokeStyleStepFactory(this)),
            "setFillStyle" to canvas2DContext.factory(FillStyleStepFactory(this)),
            "setLineWidth" to canvas2DContext.factory(LineWidthStepFactory(this)),
            "setFont" to canvas2DContext.factory(FontStepFactory(this)),
            "setFontSize" to canvas2DContext.factory(FontSizeStepFactory(this)),
            "setFontStyle" to canvas2DContext.factory(FontStyleStepFactory(this)),
            "setFontFamily" to canvas2DContext.factory(FontFamilyStepFactory(this)),
            "setFontWeight" to canvas2DContext.factory(FontWeightStepFactory(this)),
            "setLineCap" to canvas2DContext.factory(LineCapStepFactory(this)),
            "setLineDash" to canvas2DContext.factory(DashEffectStepFactory(this)),
            "setLineJoin" to canvas2DContext.factory(LineJoinStepFactory(this)),
            "setMiterLimit" to canvas2DContext.factory(MiterLimitStepFactory(this)),
            "setShadow" to canvas2DContext.factory { _, data ->
                Canvas2DContext.CreateExtraAction.builder(ShadowLayerData(data))
                    .onDraw(ShadowLayerApplier).createStep(canvas2DContext)
            },
            "setTextAlign" to canvas2DContext.factory(TextAlignStepFactory(this)),
            "setTextBaseline" to canvas2DContext.factory(TextBaselineStepFactory(this)),
            "setGlobalAlpha" to canvas2DContext.factory(GlobalAlphaStepFactory(this)),
            "setGlobalCompositeOperation" to canvas2DContext.factory(GlobalCompositeOperationStepFactory(this)),
            "setLineDashOffset" to canvas2DContext.factory(LineDashOffsetStepFactory(this))
        )
    }


}
