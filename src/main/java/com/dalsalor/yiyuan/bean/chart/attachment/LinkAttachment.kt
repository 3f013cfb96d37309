package com.dalsalor.yiyuan.bean.chart.attachment

/** A shared web link: title, description and image of the page at link. */
class LinkAttachment : CustomAttachment(CustomAttachParser.LINK)
