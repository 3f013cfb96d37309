package com.dalsalor.yiyuan.bean.chart.attachment

/** 链接分享消息 */
class LinkAttachment(
    var title: String? = null,
    var desc: String? = null,
    var img: String? = null,
    var link: String? = null
) : CustomAttachment(CustomAttachParser.LINK)
