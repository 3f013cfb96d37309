package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.step.OnDrawActionFactory

/**
 * Every factory gets this map as owner, which is how each one reaches the shared context.
 */
internal class PathFactoryMap(val context: Canvas2DContext) : () -> Map<String, OnDrawActionFactory> {
    override fun invoke(): Map<String, OnDrawActionFactory> {
        // Keys are the method names looked up when a command arrives. Each call builds a new map
        // with fresh factory instances, so a cached map keeps its own factories.
        return mapOf(
            "strokePath" to context.factory(StrokePathFactory(this)),
            "fillPath" to context.factory(FillPathFactory(this)),
            "clip" to context.factory(ClipFactory(this)),
            "state" to context.factory(StateFactory(this)),
            "beginPath" to context.factory(BeginPathFactory(this)),
            "closePath" to context.factory(ClosePathFactory(this)),
            "moveTo" to context.factory(MoveToFactory(this)),
            "lineTo" to context.factory(LineToFactory(this)),
            "rect" to context.factory(RectFactory(this)),
            "arc" to context.factory(ArcFactory(this)),
            "arcTo" to context.factory(ArcToFactory(this)),
            "bezierCurveTo" to context.factory(BezierCurveToFactory(this)),
            "quadraticCurveTo" to context.factory(QuadraticCurveToFactory(this))
        )
    }

}
