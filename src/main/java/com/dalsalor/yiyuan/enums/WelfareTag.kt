/*
 * Bundles label text, rounded background drawable and text color for each welfare tag, so one
 * constant styles a tag view.
 */
package com.dalsalor.yiyuan.enums

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.norteria.yiyuan.R

enum class WelfareTag(
    val text: String,
    @DrawableRes val background: Int,
    @ColorRes val textColor: Int
) {
    QUICKLY("快速发放", R.drawable.shape_radius_4_e7feff, R.color.appColor),
    REBATE("返利", R.drawable.shape_radius_4_ffefee, R.color.color_FFFF6D6D)
}
