/*
 * One result row: best status, head image, nickname, award type, a Long creation time, room name
 * and amounts as strings.
 */
package com.dalsalor.yiyuan.bean.chart

data class RedEnvelopeResultInfo(
    var bestStatus: Int = 0,
    var headImg: String = "",
    var awardType: Int = 0,
    var nickname: String = "",
    var createTime: Long = 0L,
    var roomName: String = "",
    var num: String = "",
    var type: Int = 0,
    var arriveMoney: String = "",
    var minusMoney: String = ""
)
