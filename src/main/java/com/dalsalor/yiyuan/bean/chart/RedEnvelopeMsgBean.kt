/*
 * Mutable message record with a tid, session and pack types, ids, an author icon, status strings
 * and an untyped gameTagList.
 */
package com.dalsalor.yiyuan.bean.chart

data class RedEnvelopeMsgBean(
    var tid: String = "",
    var sessionType: Int = 0,
    var redPackType: Int = 0,
    var reward_state: String = "",
    var id: String = "",
    var pollingId: String = "",
    var author_icon: String = "",
    var tids: String = "",
    var status: String = "",
    var gameTagList: List<Any> = emptyList()
)
