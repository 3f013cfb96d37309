package com.dalsalor.yiyuan.bean.chart

/**
 * What a message's long-press menu offers (layout_behavior_manager), in the order
 * MoreOperationHelper.buildOperationBean passes them: the reader manages the room, the message is
 * text (copy), still recallable, the reader's own, can be quoted in a reply, a picture (add to my
 * emojis), sent in a normal team, its sender still a member (kick), reportable (a received text,
 * picture or link), and mute; a community manager's rights then set recall, mute and kick
 * (ReplyEmojiView).
 */
data class MoreOperationBean(
    var isManager: Boolean = false,
    var showCopy: Boolean = false,
    var showRevoke: Boolean = false,
    var isMyMessage: Boolean = false,
    var showReplay: Boolean = false,
    var addImgLib: Boolean = false,
    var isNormalGroup: Boolean = false,
    var showKitIcon: Boolean = false,
    var showReport: Boolean = false,
    var showShutUp: Boolean = false
) {
    /** The label of the mute item of the menu. */
    fun showUtAction(): String = "禁言"
}
