package com.dalsalor.yiyuan.bean.chart.attachment

/**
 * An official rich message: content is HTML, img an image that opens img_jump when it is a jump
 * link. clickLink keeps the link last tapped (for the click report).
 */
open class RichTextAttachment(type: Int) : CustomAttachment(type) {
    constructor() : this(CustomAttachParser.RICH_TEXT)

    var content: String? = null
    var img_jump: String? = null
    @Transient
    var clickLink: String? = null
}
