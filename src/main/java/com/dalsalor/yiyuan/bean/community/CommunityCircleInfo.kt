/*
 * Holds one circle's ids, game, name, description, tip type and optional spot list, plus an
 * isReport flag that starts false.
 */
package com.dalsalor.yiyuan.bean.community

data class CommunityCircleInfo(
    var actShowSpot: SpotList? = null,
    var circleId: String = "",
    var circleTid: String = "",
    var gameId: Int = 0,
    var circleTipType: Int = 0,
    var circleName: String = "",
    var circleDesc: String = "",
    var isReport: Boolean = false
)
