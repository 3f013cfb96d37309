/*
 * Pairs each report source with a numeric source code and a ReportModule, so one entry supplies
 * both numbers for a report.
 */
package com.dalsalor.yiyuan.main.download.report.source

enum class ReportSource(private val source: Int, private val reportModule: ReportModule) {
    SHORTCUT_BAR(1, ReportModule.IM),
    /**
     * Shares code 2 with RED_PACKET, so getSource alone cannot tell these two entries apart.
     */
    SHORTCUT_RED_PACKET(2, ReportModule.IM),
    RED_PACKET(2, ReportModule.IM),
    GAME_CARD(3, ReportModule.IM),
    SHORTCUT_BAR_JUMP(4, ReportModule.IM),
    TIMED_MESSAGE_JUMP(5, ReportModule.IM),

    POST_DETAIL_TOP_GAME_CARD(6, ReportModule.FORUM),
    POST_DETAIL_FLOATING_GAME_CARD(7, ReportModule.FORUM),
    COMMUNITY_SIGN_IN_POPUP(8, ReportModule.FORUM),
    COMMUNITY_SIGN_IN_LIMITED_GAME_CARD(9, ReportModule.FORUM),
    /**
     * Shares code 9 with the entry above it.
     */
    COMMUNITY_SIGN_IN_LIMITED_GAME_CARD_H5(9, ReportModule.FORUM),
    POST_DETAIL_JUMP(10, ReportModule.FORUM),
    FORUM_ICON_JUMP(11, ReportModule.FORUM),
    POST_DETAIL_TOP_GAME_CARD_JUMP(12, ReportModule.FORUM),
    POST_DETAIL_FLOATING_GAME_CARD_JUMP(13, ReportModule.FORUM),

    STRATEGY_SITE_PUSHED_GAME_CARD(14, ReportModule.STRATEGY),
    STRATEGY_SITE_HOME_GAME_CARD(15, ReportModule.STRATEGY);


    /**
     * Returns the paired module's code, for example 3 for STRATEGY_SITE_HOME_GAME_CARD.
     */
    fun getModule(): Int = reportModule.getModule()

    fun getSource(): Int = source
}
