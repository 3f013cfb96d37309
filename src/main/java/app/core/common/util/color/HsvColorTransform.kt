/*
 * Adjusts a packed color in HSV space. Hue is taken in degrees, and saturation and value are
 * scaled to 0..100. Each given lambda rewrites its channel, then every channel is clamped and
 * packed back into a color.
 */
package app.core.common.util.color

import android.graphics.Color
import app.core.common.util.ext.clamp

/**
 * 颜色变换：HSV 色相/饱和度/明度 调整。
 * 每个参数为 null 时沿用原值；非 null 时用 lambda 计算新值。
 */
object HsvColorTransform {

    fun adjustHsv(
        base: Int,
        hue: ((Int) -> Int)? = null,
        sat: ((Float) -> Float)? = null,
        value: ((Float) -> Float)? = null
    ): Int {
        if (hue == null && sat == null && value == null) {
            return base
        }
        val hsv = FloatArray(3)
        Color.colorToHSV(base, hsv)
        val h = hsv[0]
        val s = hsv[1] * 100f
        val v = hsv[2] * 100f
        // The hue lambda gets the hue truncated to Int, so 210.7 reaches it as 210; with no hue
        // lambda the fractional hue is kept.
        val newH = if (hue != null) hue(h.toInt()) else h
        val newS = if (sat != null) sat(s) else s
        val newV = if (value != null) value(v) else v
        return Color.HSVToColor(floatArrayOf(
            newH.toFloat().clamp(0f, 360f),
            newS.clamp(0f, 100f) / 100f,
            newV.clamp(0f, 100f) / 100f
        ))
    }
}
