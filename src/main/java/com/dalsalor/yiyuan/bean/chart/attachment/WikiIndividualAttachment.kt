package com.dalsalor.yiyuan.bean.chart.attachment

import com.dalsalor.yiyuan.bean.chart.msg.EnterChatMessageBean

/** The strategy entries a group shows a member on entering; wikiData holds them and the sender. */
class WikiIndividualAttachment() : CustomAttachment(CustomAttachParser.WIKI_INDIVIDUAL) {
    var wikiData: EnterChatMessageBean.WikiDataBean? = null

    constructor(wikiData: EnterChatMessageBean.WikiDataBean) : this() {
        this.wikiData = wikiData
        title = wikiData.title
    }
}
