package com.dalsalor.yiyuan.enums

/**
 * The rows of the post/reply more-menu (CommunityMoreDialog); text is the row's label.
 */
enum class MoreDialogType(val text: String) {
    DELETE("删除"),
    SET_TO_HIDE("隐藏"),
    SET_TO_BAN("禁言"),
    SET_TO_UN_BAN("解除禁言"),
    CANCEL("取消")
}
