/*
 * Maps canvas 2D method names to the factories that turn each call's arguments into a draw step,
 * all bound to one Canvas2DContext. Several names hand off to dedicated step factories. The rest
 * are built inline here, each as a creation stage that computes a value from the arguments and an
 * onDraw stage that applies that value to the Android Canvas with the current paint. save and
 * restore share the context's savedPaints and saveCountStack: each save pushes to both, and a
 * restore that finds saved paints pops from both, so the two stacks keep the same depth.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.PointF
import app.async.core.task.util.math.AngleMath
import com.syvonix.lib.applet.page.components.canvas._2d.step.OnDrawActionFactory

/**
 * canvas factory 特殊方法
 */
class CanvasFactoryMap(private val context: Canvas2DContext) : () -> Map<String, OnDrawActionFactory> {
    override
    fun invoke(): Map<String, OnDrawActionFactory> =
            mapOf(
                    "setSize" to context.factory { method, data -> SizeChangeStepFactory(context)(method, data) },
                    "clearRect" to context.factory { method, data -> ClearRectStepFactory(context)(method, data) },
                    "fillText" to context.factory { method, data -> FillTextStepFactory(context)(method, data) },
                    "strokeText" to context.factory { method, data ->
                        Canvas2DContext.CreateExtraAction.builder(StrokeTextSupplier(data))
                                .onDraw(StrokeTextDraw)
                                .createStep(context)
                    },
                    "save" to context.factory { method, data ->
                        Canvas2DContext.CreateExtraAction.builder { MyPaint() }
                                .onDraw { canvas, paint, t ->
                                    t.set(paint)
                                    // The copy goes on the stack, not the live paint, so later
                                    // paint changes do not alter what restore brings back; the
                                    // canvas save count is pushed alongside so restore can unwind
                                    // to exactly this point.
                                    context.savedPaints.push(t)
                                    context.onDrawStates.saveCountStack.push(canvas.save())
                                }
                                .createStep(context)
                    },
                    "restore" to context.factory { method, data ->
                        context.onDrawOnly { canvas, paint ->
                            if (context.savedPaints.isEmpty()) return@onDrawOnly
                            // Only savedPaints is checked for emptiness; the save-count stack is
                            // popped on the assumption that save always pushed to both together.
                            paint.set(context.savedPaints.pop())
                            val saveCount = context.onDrawStates.saveCountStack.pop()
                            // restoreToCount undoes this save and also any later canvas saves
                            // still left open.
                            canvas.restoreToCount(saveCount)
                        }
                    },
                    "rotate" to context.factory { method, data ->
                        // 旋转 使用度
                        context.newStep(object : Canvas2DContext.CreateExtraAction<Float>() {
                            override
                            // Argument 0 is read as radians and, after AngleMath.sanitize,
                            // converted to degrees, because Canvas.rotate takes degrees.
                            fun onCreateExtra() =
                                    Math.toDegrees(AngleMath.sanitize(data.optDouble(0), 0)).toFloat()

                            override
                            fun onDraw(canvas: Canvas, paint: MyPaint,
                                       t: Float) {
                                canvas.rotate(t)
                            }
                        })
                    },
                    "scale" to context.factory { method, data ->
                        Canvas2DContext.CreateExtraAction.builder {
                            // Only the two scale factors come from the arguments; skew and
                            // translation are zero, and the Matrix is a scratch object that is
                            // refilled from the canvas at draw time.
                            Canvas2DContext.Transform(data.optDouble(0).toFloat(), data.optDouble(1).toFloat(),
                                    0f, 0f, 0f, 0f, Matrix())
                        }
                                .onDraw { canvas, paint, t ->
                                    canvas.getMatrix(t.matrix)
                                    val matrix = t.matrix
                                    // The scale is applied before the existing matrix, so it acts
                                    // in the current local coordinates rather than screen
                                    // ones.
                                    matrix.preScale(t.scaleX, t.scaleY)
                                    // With skew and translation fixed at zero here, these two
                                    // calls leave the matrix unchanged, so the net effect is the
                                    // pre-scale alone; e.g. on a canvas already translated by (10,
                                    // 0), scale(2, 2) maps local point (5, 0) to (20, 0).
                                    matrix.postSkew(t.skewX, t.skewY)
                                    matrix.postTranslate(t.translateX * context.xScale,
                                            t.translateY * context.yScale)
                                    canvas.setMatrix(t.matrix)
                                }
                                .createStep(context)
                    },
                    "translate" to context.factory { method, data ->
                        context.newStep(object : Canvas2DContext.CreateExtraAction<PointF>() {
                            // Arguments 0 and 1 give the offset, applied in the current
                            // transformed coordinates like rotate and scale.
                            override fun onCreateExtra() =
                                    PointF(data.optDouble(0).toFloat(), data.optDouble(1).toFloat())

                            override fun onDraw(canvas: Canvas, paint: MyPaint, t: PointF) {
                                canvas.translate(t.x, t.y)
                            }
                        })
                    },
                    "setTransform" to context.factory { method, data -> SetTransformStepFactory(context)(method, data) },
                    "transform" to context.factory { method, data -> ApplyTransformStepFactory(context)(method, data) },
                    "drawImage" to context.factory { method, data -> ImageStepFactory(context)(method, data) },
                    "preloadImage" to context.factory { method, data -> context.preloadImage(method, data) }
            )
}
