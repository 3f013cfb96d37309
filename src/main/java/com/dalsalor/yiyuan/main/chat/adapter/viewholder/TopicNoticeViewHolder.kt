/*
 * Shows the link description of a topic notice attachment in the notice text view.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import com.dalsalor.yiyuan.bean.chart.attachment.TranTopicNoticeAttachment
import com.dalsalor.yiyuan.databinding.LayoutTopicNoticeBinding
import com.netease.nimlib.sdk.msg.model.IMMessage

class TopicNoticeViewHolder(messageBinding: LayoutTopicNoticeBinding) : BaseViewHolder(messageBinding) {

    private var noticeBinding = messageBinding

    fun bindNoticeText(message: IMMessage) {
        // A null data or link_desc shows an empty string. Any other attachment type leaves the
        // previous text in place.
        if (message.attachment is TranTopicNoticeAttachment) {
            val noticeAttachment = message.attachment as? TranTopicNoticeAttachment
            noticeBinding.tvTopicNotice.text = noticeAttachment?.data?.link_desc ?: ""
        }

    }


}
