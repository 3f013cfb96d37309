/*
 * Builds a step that draws a bitmap supplied by ImageDrawAction, which reads its arguments from
 * the JSON array. execute is given a callback that invalidates the context, so the canvas redraws
 * when that callback runs, and the action is then returned as a step.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import com.syvonix.lib.applet.page.components.canvas._2d.step.ImageDrawAction
import org.json.JSONArray

internal class ImageStepFactory(private val canvas2DContext: Canvas2DContext) :
    (String, JSONArray) -> DrawStep {

    override fun invoke(method: String, data: JSONArray): DrawStep {
        val action = object : ImageDrawAction(canvas2DContext.context, data) {

            override fun onDrawImage(canvas: Canvas, result: Bitmap, srcRect: Rect, dstRectF: RectF, paint: MyPaint) {
                FLog.d("Canvas2DContext", "onDrawImage(${canvas2DContext.iCanvas.canvasId} - $method)")
                // drawBitmap stretches the srcRect part of the bitmap to fill dstRectF, under the
                // canvas's current matrix.
                canvas.drawBitmap(result, srcRect, dstRectF, paint.toImagePaint())
            }

        }

        action.execute(canvas2DContext.context) {
            FLog.d("Canvas2DContext", "execute(${canvas2DContext.iCanvas.canvasId} - $method)")
            canvas2DContext.invalidate()
        }

        return canvas2DContext.newStep(action)
    }

}
