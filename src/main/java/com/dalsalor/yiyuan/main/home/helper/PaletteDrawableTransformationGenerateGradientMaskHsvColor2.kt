/*
 * Maps percent linearly from 20 at 0 to 50 at 100, without clamping.
 */
package com.dalsalor.yiyuan.main.home.helper

internal object PaletteDrawableTransformationGenerateGradientMaskHsvColor2 : (Float) -> Float {
    override fun invoke(percent: Float): Float {
        return 20 + 0.3F * percent
    }
}
