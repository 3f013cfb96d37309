package com.dalsalor.yiyuan.bean.community

/**
 * The answer of a circle sign-in: the month's sign state, the awards today's sign gave, and the game the circle
 * guides to (null when none). newSign is false when the user had already signed today.
 */
data class CommunitySignResultBean(
    var newSign: Boolean = false,
    var signInfo: CommunitySignInfoBean = CommunitySignInfoBean(),
    var signAwardList: List<CommunitySignAwardBean> = emptyList(),
    var guideGame: CommunitySignGuideGameBean? = null
)
