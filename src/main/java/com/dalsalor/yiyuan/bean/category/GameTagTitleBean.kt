/*
 * Pairs a title string with an isWelfare flag, false by default.
 */
package com.dalsalor.yiyuan.bean.category

data class GameTagTitleBean(
    var isWelfare: Boolean = false,
    var title: String = ""
)
