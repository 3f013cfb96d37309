package com.dalsalor.yiyuan.bean.chart.attachment

/** A rich message whose text links to link_href. */
class LinkMsgAttachment : RichTextAttachment(CustomAttachParser.LINK_MSG) {
    var link_href: String? = null
}
