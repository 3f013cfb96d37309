/*
 * The game a circle's sign-in guides to (guideGame, null when none): its names, icon, package,
 * download link with md5code, guide text and id, end time and the awards it lists.
 */
package com.dalsalor.yiyuan.bean.community

data class CommunitySignGuideGameBean(
    var awardList: List<CommunitySignAwardBean> = emptyList(),
    var endTime: String = "",
    var gameName: String = "",
    var guideDesc: String = "",
    var gameIcon: String = "",
    var gameId: Int = 0,
    var packageName: String = "",
    var downloadUrl: String = "",
    var gameNamePrefix: String = "",
    var gameNameSuffix: String = "",
    var md5code: String = "",
    var guideId: Int = 0
)
