/*
 * Maps percent linearly from 60 at 0 to 100 at 100, without clamping.
 */
package com.dalsalor.yiyuan.main.home.helper

internal object PaletteDrawableTransformationGenerateGradientMaskHsvColor1 : (Float) -> Float {
    override fun invoke(percent: Float): Float {
        return 60 + 0.4F * percent
    }
}
