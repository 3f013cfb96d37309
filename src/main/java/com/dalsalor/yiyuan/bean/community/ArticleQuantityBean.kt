/*
 * Holds view, reply and like counts as strings, each empty by default.
 */
package com.dalsalor.yiyuan.bean.community

data class ArticleQuantityBean(
    val viewNumStr: String = "",
    val replayCountStr: String = "",
    val likeCountStr: String = "",
)
