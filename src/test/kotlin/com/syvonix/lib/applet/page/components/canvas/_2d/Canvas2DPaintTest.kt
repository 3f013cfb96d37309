package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import app.home.adaptive.canvas.drawing.graphics.path.Path
import org.json.JSONArray
import org.json.JSONException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class Canvas2DPaintTest {

    // Robolectric's default (legacy) graphics draws no pixels, so the path and paint the steps build are checked.
    @Test
    fun pathAndDashSteps() {
        val canvas = Canvas()
        val paint = MyPaint()
        val path = Path()
        path.addRect(0f, 0f, 40f, 4f, android.graphics.Path.Direction.CW)
        val bounds = RectF()
        path.computeBounds(bounds, true)
        assertEquals(RectF(0f, 0f, 40f, 4f), bounds)
        ResetPathAction(canvas, paint, path)
        assertTrue(path.isEmpty)

        DashEffectApplier(canvas, paint, DashEffectData(JSONArray("[[10,10],0]"))())
        assertTrue(paint.pathEffect is DashPathEffect)
        // an effect without intervals throws at parse time
        assertThrows(JSONException::class.java) { DashEffectData(JSONArray("[]"))() }
    }

    @Test
    fun paintStateRules() {
        val paint = MyPaint()
        val shader = LinearGradient(0f, 0f, 1f, 1f, Color.RED, Color.BLUE, Shader.TileMode.CLAMP)
        paint.setFillStyle(0x80FF0000.toInt())
        paint.setStrokeStyle(shader)
        paint.globalAlpha = 128

        // global alpha multiplies the style's own alpha; fill and stroke keep their own styles
        val fill = paint.toFillPaint()
        assertEquals(Paint.Style.FILL, fill.style)
        assertEquals(64, fill.alpha)
        assertNull(fill.shader)
        val stroke = paint.toStrokePaint()
        assertEquals(Paint.Style.STROKE, stroke.style)
        assertSame(shader, stroke.shader)

        // a later color drops the shader
        paint.setStrokeStyle(Color.GREEN)
        assertNull(paint.toStrokePaint().shader)

        // save/restore copies the canvas state; reset brings back the defaults
        val saved = MyPaint().apply { set(paint) }
        assertNotSame(paint, saved)
        assertEquals(64, saved.toFillPaint().alpha)
        paint.reset()
        assertEquals(255, paint.toFillPaint().alpha)
        assertEquals(Color.BLACK, paint.toFillPaint().color)

        // the text baseline moves the draw y by the font metrics
        val fm = paint.fontMetrics
        assertEquals(50f, paint.getTextBaselineYOf(50f))
        paint.textBaseline = "top"
        assertEquals(50f - fm.ascent, paint.getTextBaselineYOf(50f))
        paint.textBaseline = "bottom"
        assertEquals(50f - fm.descent, paint.getTextBaselineYOf(50f))
    }
}
