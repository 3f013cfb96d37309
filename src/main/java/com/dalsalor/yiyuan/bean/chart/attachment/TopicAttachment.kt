package com.dalsalor.yiyuan.bean.chart.attachment

/** 专题分享消息 */
class TopicAttachment(
    var id: String? = null,
    var title: String? = null,
    var desc: String? = null,
    var img: String? = null,
    var link: String? = null,
    var topicType: Int = 0,
    var topicImgList: List<String>? = null
) : CustomAttachment(CustomAttachParser.TOPIC)
