package com.dalsalor.yiyuan.bean.chart.attachment

/** A shared topic (专题) page; groupPrefix is the source shown above it ("资讯" when empty). */
class TopicAttachment : CustomAttachment(CustomAttachParser.TOPIC) {
    var groupPrefix: String? = null
}
