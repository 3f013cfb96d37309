/*
 * Predicate that returns true once every itemType 0 entry in the list has hasGone set; it also
 * returns true for an empty list.
 */
package com.dalsalor.yiyuan.main.chat.adapter

import com.dalsalor.yiyuan.bean.chart.ReplyOfMessageList
import java.util.ArrayList

class AllReplyEmojiShown(private val totalList: ArrayList<ReplyOfMessageList>) :
    Function0<Boolean> {
    override fun invoke(): Boolean =
        totalList.none { it.itemType == 0 && !it.hasGone }
}
