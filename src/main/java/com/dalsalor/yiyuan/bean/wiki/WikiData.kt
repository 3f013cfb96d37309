package com.dalsalor.yiyuan.bean.wiki

import com.dalsalor.yiyuan.bean.chart.msg.EnterChatMessageBean

/** The chat room's wiki float (gameWiki/getGameWikiPopUp): its id, title and entries. */
data class WikiData(
    var id: String = "",
    var dataList: List<EnterChatMessageBean.WikiDataBean.WikiItem> = emptyList(),
    var title: String = ""
)
