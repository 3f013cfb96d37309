/*
 * Holds a like count, its text form, a flag and an article id.
 */
package com.dalsalor.yiyuan.bean.community

data class LinkBeanInfo constructor(
    val likeShow: Long = 0, // 点赞数
    val type: Int = 0,  // 标志
    var articleId: Int = 0,
    var likeShowStr: String = ""
)
