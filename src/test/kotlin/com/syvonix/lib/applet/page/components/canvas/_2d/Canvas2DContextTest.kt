/*
 * Checks that Canvas2DContext turns a JSON array of drawing commands into canvas calls:
 * newDrawEvent takes the commands and onDraw replays them onto the canvas it is given. The first
 * two tests pass a RecordingCanvas and compare each path's bounds, colour and style and each
 * image's source and destination rectangles. The last three draw into a real bitmap under native
 * graphics and read single pixels.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import com.syvonix.lib.applet.page.components.canvas.ICanvas
import com.syvonix.lib.applet.page.components.canvas._2d.step.ImageDrawAction
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class Canvas2DContextTest {

    // Robolectric draws no pixels, so the canvas calls the steps make are recorded instead.
    private class RecordingCanvas : Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)) {
        /**
         * One entry per drawPath or drawBitmap call, in call order. State-only commands such as
         * setFillStyle and preloadImage are expected to add none, so seven commands yield five
         * entries.
         */
        val calls = arrayListOf<String>()
        override fun drawPath(path: Path, paint: Paint) {
            val b = RectF().also { path.computeBounds(it, true) }
            // Only the path's bounding box is kept. The colour is written as ARGB hex, so opaque
            // red from [255,0,0,255] reads ffff0000.
            calls += "path $b ${Integer.toHexString(paint.color)} ${paint.style}"
        }

        override fun drawBitmap(bitmap: Bitmap, src: Rect?, dst: RectF, paint: Paint?) {
            calls += "image $src $dst"
        }
    }

    /** A 2D context on a 100×100 dp canvas. */
    private fun canvasContext(id: String) = Canvas2DContext(object : ICanvas {
        override val canvasId = id
        override val context: Context = RuntimeEnvironment.getApplication()
        override val widthDp = 100f
        override val heightDp = 100f
        override val bitmap: Bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
        override fun renderer() {}
    })

    @Test
    fun commandsRecordStepsAndDrawImageForms() {
        val context = canvasContext("c1")
        // The cache is seeded under the exact URL the drawImage commands use, so they get a 4×2
        // bitmap without any file.
        ImageDrawAction.cache["finfile://a.png"] = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888)
        context.newDrawEvent(JSONArray("""[
            {"method":"setFillStyle","data":["normal",[255,0,0,255]]},
            {"method":"fillPath","data":[{"method":"rect","data":[0,0,10,20]}]},
            {"method":"preloadImage","data":["finfile://a.png"]},
            {"method":"drawImage","data":["finfile://a.png",5,6]},
            {"method":"drawImage","data":["finfile://a.png",5,6,7,8]},
            {"method":"drawImage","data":["finfile://a.png",1,0,3,2,10,20,30,40]},
            {"method":"strokePath","data":[{"method":"beginPath","data":[]},{"method":"moveTo","data":[0,0]},{"method":"quadraticCurveTo","data":[10,40,20,0]}]}]"""), false)
        val canvas = RecordingCanvas()
        context.onDraw(canvas)

        // Worked numbers: at (5,6) the natural 4×2 size ends at (9,8). With width 7 and height 8
        // it ends at (12,14). The source region at (1,0) sized 3×2 is Rect(1,0,4,2) and lands at
        // (10,20) sized 30×40, ending at (40,60). The stroke stays black because only the fill
        // style was set. Its box reaches y 40, the control point's y, though the curve itself
        // rises only to 20.
        assertEquals(
            listOf(
                "path ${RectF(0f, 0f, 10f, 20f)} ffff0000 FILL",
                // natural size at (dx, dy); scaled to (dWidth, dHeight); a source region scaled
                "image ${Rect(0, 0, 4, 2)} ${RectF(5f, 6f, 9f, 8f)}",
                "image ${Rect(0, 0, 4, 2)} ${RectF(5f, 6f, 12f, 14f)}",
                "image ${Rect(1, 0, 4, 2)} ${RectF(10f, 20f, 40f, 60f)}",
                // the curve from (0,0) to (20,0) bends towards its control point (10,40)
                "path ${RectF(0f, 0f, 20f, 40f)} ff000000 STROKE"
            ),
            canvas.calls
        )
    }

    @Test
    fun anArcEndingBeforeItsStartSweepsOnInItsDirection() {
        val context = canvasContext("c2")
        // from a quarter turn (the bottom) to zero (the right): clockwise the long way round, anticlockwise the short way
        context.newDrawEvent(JSONArray("""[
            {"method":"strokePath","data":[{"method":"beginPath","data":[]},{"method":"arc","data":[50,50,10,1.5707963267948966,0,false]}]},
            {"method":"strokePath","data":[{"method":"beginPath","data":[]},{"method":"arc","data":[50,50,10,1.5707963267948966,0,true]}]}]"""), false)
        val canvas = RecordingCanvas()
        context.onDraw(canvas)

        // Both arcs run from (50,60) to (60,50) on a radius-10 circle about (50,50). Clockwise
        // passes left, top and right, giving the whole circle's box, 40 to 60. Anticlockwise
        // covers only the lower-right quarter, 50 to 60.
        assertEquals(
            listOf("path ${RectF(40f, 40f, 60f, 60f)} ff000000 STROKE", "path ${RectF(50f, 50f, 60f, 60f)} ff000000 STROKE"),
            canvas.calls
        )
    }

    /** Draws [commands] on a real 100×100 canvas (context [id]); the colours at [points]. */
    private fun colorsAfter(id: String, commands: String, vararg points: Pair<Int, Int>): List<Int> {
        val context = canvasContext(id)
        context.newDrawEvent(JSONArray(commands), false)
        // This is a fresh bitmap, not the stub's, so pixels the commands leave alone stay 0, fully
        // transparent, as each test's second point expects.
        val bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
        context.onDraw(Canvas(bitmap))
        return points.map { bitmap.getPixel(it.first, it.second) }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aTransformAfterATranslateActsInTheTranslatedSpace() {
        // translate 10, then a transform scaling by 2: the 10×10 square covers x 10 to 30, not 20 to 40
        assertEquals(
            listOf(Color.RED, 0),
            colorsAfter("c3", """[
                {"method":"setFillStyle","data":["normal",[255,0,0,255]]},
                {"method":"translate","data":[10,0]},
                {"method":"transform","data":[2,0,0,2,0,0]},
                {"method":"fillPath","data":[{"method":"rect","data":[0,0,10,10]}]}]""", 15 to 5, 35 to 5)
        )
    }

    /**
     * With a=0, b=1, c=-1, d=0, e=50, f=0 a point (x,y) maps to (50−y, x), so the corner (10,20)
     * lands at (30,10). (40,5) then falls inside, while (5,15), inside the unturned rectangle,
     * stays empty.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun setTransformWithARotationTurnsTheShape() {
        // a quarter turn moved 50 to the right: the 10×20 rectangle lies at x 30 to 50, y 0 to 10
        assertEquals(
            listOf(Color.RED, 0),
            colorsAfter("c4", """[
                {"method":"setFillStyle","data":["normal",[255,0,0,255]]},
                {"method":"setTransform","data":[0,1,-1,0,50,0]},
                {"method":"fillPath","data":[{"method":"rect","data":[0,0,10,20]}]}]""", 40 to 5, 5 to 15)
        )
    }

    /**
     * The state entry comes first in the fillPath list and names the same six values, so the rect
     * after it is expected to turn exactly as with setTransform.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aFillsStateWithARotationTurnsTheShape() {
        // the same quarter turn as a path state
        assertEquals(
            listOf(Color.RED, 0),
            colorsAfter("c5", """[
                {"method":"setFillStyle","data":["normal",[255,0,0,255]]},
                {"method":"fillPath","data":[{"method":"state","data":[{"a":0,"b":1,"c":-1,"d":0,"e":50,"f":0}]},{"method":"rect","data":[0,0,10,20]}]}]""", 40 to 5, 5 to 15)
        )
    }
}
