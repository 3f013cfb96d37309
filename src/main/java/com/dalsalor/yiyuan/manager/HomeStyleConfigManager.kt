/*
 * Greys out views by drawing them on a hardware layer whose Paint has a zero-saturation colour
 * filter. One lazily built, lock-guarded instance holds that Paint.
 */
package com.dalsalor.yiyuan.manager

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.View
import kotlin.LazyThreadSafetyMode

class HomeStyleConfigManager {

    private var grayPaint: Paint = Paint()

    init {
        val colorMatrix = ColorMatrix()
        // Saturation 0 maps every colour to grey.
        colorMatrix.setSaturation(0f)
        grayPaint.colorFilter = ColorMatrixColorFilter(colorMatrix)
    }

    fun applyGrayscale(vararg views: View) {
        try {
            for (view in views) {
                // All views share one Paint. An exception stops the loop, so later views stay in
                // colour.
                view.setLayerType(View.LAYER_TYPE_HARDWARE, grayPaint)
            }
        } catch (e: Exception) {
            /*
           没什么好处理的
             */
        }
    }

    companion object {
        @get:JvmName("instanceProperty")
        val instance: HomeStyleConfigManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { HomeStyleConfigManager() }

        @JvmStatic
        fun getInstance(): HomeStyleConfigManager = instance
    }

}
