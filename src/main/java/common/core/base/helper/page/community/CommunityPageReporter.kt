package common.core.base.helper.page.community

/** The page name community events report as their source: the game circle or the community tab. */
object CommunityPageReporter {
    const val PAGE_GAMERS_CIRCLE = "游戏圈"
    const val PAGE_COMMUNITY = "社区"

    fun pageNameFor(inGamersCircle: Boolean): String =
        if (inGamersCircle) PAGE_GAMERS_CIRCLE else PAGE_COMMUNITY
}
