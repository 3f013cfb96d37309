package com.dalsalor.yiyuan.bean.chart.attachment

import com.dalsalor.yiyuan.bean.chart.msg.EnterChatMessageBean

/** 图鉴消息（进群时按个人推送的攻略） */
class WikiIndividualAttachment(
    var wikiData: EnterChatMessageBean.WikiDataBean? = null
) : CustomAttachment(CustomAttachParser.WIKI_INDIVIDUAL)
