package com.dalsalor.yiyuan.bean.main

/**
 * Unread messages (messageType/getRedPoint): [messageTips] the count or tip shown on the badge,
 * [showRedPointBarely] true when only a dot (no number) is shown. [count] is the number of unread
 * messages that are counted on the badge, [total] all unread ones (the rest only light the dot).
 */
data class MessageRedPointBean(
    var messageTips: String = "",
    var showRedPointBarely: Boolean = false,
    var total: Int = 0,
    var count: Int = 0
) {
    /** A number is shown when there are counted unread messages. */
    fun showMsgCount(): Boolean = count > 0

    /** The dot is lit for unread messages that are not counted, or when the server asks for it. */
    fun showRedPoint(): Boolean = showRedPointBarely || total > count

    /** The badge's number, "99+" above 99. */
    val showCountStr: String
        get() = if (count > 99) "99+" else count.toString()
}
