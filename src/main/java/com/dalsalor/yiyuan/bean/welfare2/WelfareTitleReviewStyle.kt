package com.dalsalor.yiyuan.bean.welfare2

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/**
 * How one step of a welfare title review shows: its text, its icon, the text colour and the colour of
 * the line to the next step (resource ids).
 */
data class WelfareTitleReviewStyle(
    val text: String = "",
    @DrawableRes val icon: Int = 0,
    @ColorRes val textColor: Int = 0,
    @ColorRes val lineColor: Int = 0
)
