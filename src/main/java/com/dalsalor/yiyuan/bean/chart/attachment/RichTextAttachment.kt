package com.dalsalor.yiyuan.bean.chart.attachment

/** 富文本消息（HTML 文本加一张图） */
class RichTextAttachment(
    var content: String? = null,
    var img: String? = null,
    var img_jump: String? = null,
    var clickLink: String? = null
) : CustomAttachment(CustomAttachParser.RICH_TEXT)
