package com.dalsalor.yiyuan.bean.chart.attachment

/** A shared strategy (wiki) page; link opens it. */
class WikiAttachment : CustomAttachment(CustomAttachParser.WIKI)
