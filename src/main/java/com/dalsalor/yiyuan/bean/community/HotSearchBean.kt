/*
 * Carries a title, a font color string and a post id.
 */
package com.dalsalor.yiyuan.bean.community

data class HotSearchBean(
    //字体颜色
    val color: String = "",
    val title: String = "",
    //帖子id
    val commentId: Int = 0
)
