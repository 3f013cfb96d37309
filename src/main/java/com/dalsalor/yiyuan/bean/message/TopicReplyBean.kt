/*
 * Holds two ext groups of id, description and field, the second adding image and nickname, plus
 * extUrl.
 */
package com.dalsalor.yiyuan.bean.message

data class TopicReplyBean(
    var extId: String? = null,
    var extDesc: String = "",
    var ext2Id: String? = null,
    var ext2Desc: String = "",
    var ext2Img: String = "",
    var extUrl: String = "",
    var ext2Nickname: String = "",
    var extField: String? = null,
    var ext2Field: String? = null
)
