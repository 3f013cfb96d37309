package com.dalsalor.yiyuan.bean.chart

/** One group notice of the notice list: its title and text. */
class NimNoticeBean(var title: String = "", var content: String = "")
