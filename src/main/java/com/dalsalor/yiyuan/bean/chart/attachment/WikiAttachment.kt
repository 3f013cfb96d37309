package com.dalsalor.yiyuan.bean.chart.attachment

/** 攻略分享消息 */
class WikiAttachment(
    var id: String? = null,
    var title: String? = null,
    var desc: String? = null,
    var img: String? = null,
    var link: String? = null
) : CustomAttachment(CustomAttachParser.WIKI)
