package com.dalsalor.yiyuan.bean.chart.community

data class CommunityTopConfigBean(
    var gameId: Int = 0,
    var circleName: String = "",
    var communityModule: List<CommunityModule> = emptyList(),
    var communityType: Int = 0,
    var commentTotal: String = "",
    var logo: String = "",
    var communityLogo: String? = "",
    var androidCommunityName: String? = "",
    var hotStr: String = "",
    var headerImg: String = "",
    var topTitleName: String = "",
    var gameNameSuffix: String = "",
    /** The circle's pinned notices, listed above its posts. */
    var notice: List<CommunityNotice> = emptyList(),
    /** 1 when the user follows the circle. */
    var focusStatus: Int = 0
) {
    /** The header's space row shows only for a circle with a logo to put in it. */
    fun showSpaceCircle(): Boolean = logo.isNotEmpty()
}
