package com.dalsalor.yiyuan.bean.chart.attachment

/** 话题公告转发消息 */
class TranTopicNoticeAttachment(
    var data: String? = null
) : CustomAttachment(CustomAttachParser.TRAN_TOPIC_NOTICE)
