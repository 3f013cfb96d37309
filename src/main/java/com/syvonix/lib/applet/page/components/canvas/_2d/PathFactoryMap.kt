/*
 * Builds the table that maps canvas path method names to draw-action factories. Each entry wraps a
 * factory for one method in context.factory, and that factory is given this map as its owner. The
 * factories use owner.context to reach the shared Canvas2DContext that builds their draw steps.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.step.OnDrawActionFactory

internal class PathFactoryMap(override val context: Canvas2DContext) : () -> Map<String, OnDrawActionFactory>,
    PathFactoryMapLambda {
    override fun invoke(): Map<String, OnDrawActionFactory> {
        // Each call creates a new map and new factory instances. mapOf keeps the listed order, and
        // if a key appeared twice, the later entry would win.
        return mapOf(
            "strokePath" to context.factory(PathGroupFactory(this)),
            "fillPath" to context.factory(FillPathStepFactory(this)),
            "clip" to context.factory(ClipPathStepFactory(this)),
            "state" to context.factory(TransformPathStepFactory(this)),
            "beginPath" to context.factory(BeginPathFactory(this)),
            "closePath" to context.factory(ClosePathFactory(this)),
            "moveTo" to context.factory(MoveToFactory(this)),
            "lineTo" to context.factory(LineToFactory(this)),
            "rect" to context.factory(RectFactory(this)),
            "arc" to context.factory(ArcPathStep(this)),
            "arcTo" to context.factory(ArcToStep(this)),
            "bezierCurveTo" to context.factory(BezierCurveStep(this)),
            "quadraticCurveTo" to context.factory(QuadraticCurveStepFactory(this))
        )
    }

}
