package com.dalsalor.yiyuan.bean.chart.attachment

/** A notice line in the chat; data.link_desc is its text. */
class TranTopicNoticeAttachment : CustomAttachment(CustomAttachParser.TRAN_TOPIC_NOTICE) {
    var data: NoticeData? = null

    data class NoticeData(
        var link_desc: String = "",
        var link: String = ""
    )
}
