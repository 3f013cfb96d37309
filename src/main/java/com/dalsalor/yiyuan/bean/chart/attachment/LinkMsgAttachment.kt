package com.dalsalor.yiyuan.bean.chart.attachment

/** 带图的链接消息 */
class LinkMsgAttachment(
    var title: String? = null,
    var content: String? = null,
    var img: String? = null,
    var link_href: String? = null,
    var linkMsgType: Int = 0,
    var linkJumpType: Int = 0,
    var clickLink: String? = null
) : CustomAttachment(CustomAttachParser.LINK_MSG)
