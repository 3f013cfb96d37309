package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.Typeface

/**
 * The 2D context's drawing state: one paint holding the line, text, shadow and effect settings,
 * plus separate fill and stroke styles (a color or a shader) and the canvas text state.
 * [toFillPaint], [toStrokePaint] and [toImagePaint] give the paint to draw with.
 */
class MyPaint : Paint() {

    private var fillColor = Color.BLACK
    private var fillShader: Shader? = null
    private var strokeColor = Color.BLACK
    private var strokeShader: Shader? = null

    /** 0..255, applied on top of each style's own alpha. */
    var globalAlpha = 255

    /** top, hanging, middle, alphabetic, ideographic or bottom. */
    var textBaseline = "alphabetic"

    var fontStyle = "normal"
    var fontWeight = "normal"
    var fontFamily: String? = null

    private val drawPaint = Paint()

    init {
        reset()
    }

    fun setFillStyle(color: Int) {
        fillColor = color
        fillShader = null
    }

    fun setFillStyle(shader: Shader?) {
        fillShader = shader
    }

    fun setStrokeStyle(color: Int) {
        strokeColor = color
        strokeShader = null
    }

    fun setStrokeStyle(shader: Shader?) {
        strokeShader = shader
    }

    fun toFillPaint(): Paint = styled(Style.FILL, fillColor, fillShader)

    fun toStrokePaint(): Paint = styled(Style.STROKE, strokeColor, strokeShader)

    /** For bitmaps: only global alpha and the paint's filtering/composite settings count. */
    fun toImagePaint(): Paint = drawPaint.also {
        it.set(this)
        it.shader = null
        it.alpha = globalAlpha
    }

    private fun styled(style: Style, color: Int, shader: Shader?): Paint = drawPaint.also {
        it.set(this)
        it.style = style
        it.color = color
        it.shader = shader
        it.alpha = if (shader != null) globalAlpha else Color.alpha(color) * globalAlpha / 255
        it.typeface = typeface()
    }

    private fun typeface(): Typeface {
        val bold = fontWeight == "bold" || (fontWeight.toIntOrNull() ?: 400) >= 600
        val italic = fontStyle == "italic" || fontStyle == "oblique"
        val style = when {
            bold && italic -> Typeface.BOLD_ITALIC
            bold -> Typeface.BOLD
            italic -> Typeface.ITALIC
            else -> Typeface.NORMAL
        }
        return Typeface.create(fontFamily, style)
    }

    /**
     * The y Android draws text at (its baseline) for a canvas y read against [textBaseline].
     */
    fun getTextBaselineYOf(y: Float): Float {
        val fm = fontMetrics
        return when (textBaseline) {
            "top", "hanging" -> y - fm.ascent
            "middle" -> y - (fm.ascent + fm.descent) / 2
            "bottom", "ideographic" -> y - fm.descent
            else -> y
        }
    }

    override fun reset() {
        super.reset()
        isAntiAlias = true
        strokeMiter = 10f
        fillColor = Color.BLACK
        fillShader = null
        strokeColor = Color.BLACK
        strokeShader = null
        globalAlpha = 255
        textBaseline = "alphabetic"
        fontStyle = "normal"
        fontWeight = "normal"
        fontFamily = null
    }

    /** Copies [src] whole, its fill, stroke and text state included. */
    fun set(src: MyPaint) {
        super.set(src)
        fillColor = src.fillColor
        fillShader = src.fillShader
        strokeColor = src.strokeColor
        strokeShader = src.strokeShader
        globalAlpha = src.globalAlpha
        textBaseline = src.textBaseline
        fontStyle = src.fontStyle
        fontWeight = src.fontWeight
        fontFamily = src.fontFamily
    }
}
