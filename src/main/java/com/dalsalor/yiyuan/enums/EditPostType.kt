/*
 * Maps each post kind to publish and draft codes plus a label.
 */
package com.dalsalor.yiyuan.enums

/**
 * 发动态/发长文
 */
enum class EditPostType(val publishType: Int, val postDraftType : Int, val publishTopicType: String, val title: String = publishTopicType) {
    Daily(1, 1,"发动态"),
    Strategy(0,2,"发长文")
}
