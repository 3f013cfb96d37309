/*
 * Callbacks for show, hide, reset and changes to a message's reply list.
 */
package app.base.feature.chat.ui.reply

import com.dalsalor.yiyuan.bean.chart.ReplyOfMessageList

interface ReplyListener {

    fun onShow()

    fun onHide()

    fun onReplyListChanged(replyList: ReplyOfMessageList)

    fun onReset()
}
