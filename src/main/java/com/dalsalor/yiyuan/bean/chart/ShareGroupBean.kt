package com.dalsalor.yiyuan.bean.chart

import android.graphics.drawable.Drawable

/** The outcome of sharing into a group chat; an empty [error] means it went through. */
data class ShareGroupBean(
    val isSuccess: Boolean = false,
    val error: String = "",
    var img: Drawable? = null
) {
    val statusText: String get() = if (isSuccess) "分享成功" else "分享失败"
}
