package com.dalsalor.yiyuan.bean.main

/**
 * Unread messages (messageType/getRedPoint): [messageTips] the count or tip shown on the badge,
 * [showRedPointBarely] true when only a dot (no number) is shown.
 */
data class MessageRedPointBean(
    var messageTips: String = "",
    var showRedPointBarely: Boolean = false
)
