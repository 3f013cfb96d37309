package com.dalsalor.yiyuan.bean.chart

data class ReplayBean(
    var nickName: String = "",
    var id: String = "",
    var replayImgIcon: String = "",
    var txtContent: String = "",
    var linkUrl: String = "",
    var replayMessageId: String = "",
    var replayTopicMessageId: String = "",
    var localMessageId: String = "",
    var replayMessageType: Int = 0,
    var enterType: Int = 0,
    /** A replied image: its thumbnail and its full picture. */
    var imgContent: String = "",
    var imgDetailUrl: String = ""
) {
    /** A message quotes another when it names the replied message. */
    fun haveReplay(): Boolean = replayMessageId.isNotEmpty()

    /** A quote of words (a text, a link's title), shown as such; a replied picture shows as [图片]. */
    val isText: Boolean get() = imgContent.isEmpty()
}
