/*
 * Sends community-page analytics for a game circle. Every tracking method goes through one private
 * send, which puts the keys circleId, circleName, communityId and gameId before the method's own
 * pairs. When the bean is null, all four of those keys are sent with null values.
 */
package app.core.common.main.helper.tracker

import com.dalsalor.yiyuan.bean.chart.SwapCommentBean
import com.dalsalor.yiyuan.bean.chart.community.CommunityModule
import com.dalsalor.yiyuan.bean.community.OrderList
import tsch.stech.sq.analytics.EventReporter

/**
 * Analytics of a game circle's community page: entering and staying, its module tabs, post order,
 * refresh, follow, admins and posting. Each call sends one event with the circle's ids.
 */
object CommunityTracker {

    /** The page name the community's searches and posts report as their source. */
    @JvmStatic
    fun getSourcePage(): String = "游戏圈子"

    /**
     * The spread puts the caller's pairs after the four common ones, so trackPageStay(bean, 30)
     * sends circleId, circleName, communityId, gameId and then duration 30.
     */
    private fun send(event: String, bean: SwapCommentBean?, vararg more: Pair<String, Any?>) =
        EventReporter.send(
            event, "circleId" to bean?.circleId, "circleName" to bean?.circleName,
            "communityId" to bean?.commentId, "gameId" to bean?.gameId, *more
        )

    /**
     * Only trackPageEnter, trackFollow, trackUnfollow and trackCircleAdminClick require a non-null
     * bean.
     */
    @JvmStatic fun trackPageEnter(bean: SwapCommentBean, enterType: String) = send("communityPageEnter", bean, "enterType" to enterType)
    @JvmStatic fun trackPageStay(bean: SwapCommentBean?, seconds: Long) = send("communityPageStay", bean, "duration" to seconds)
    @JvmStatic fun trackModuleSelected(bean: SwapCommentBean?, module: CommunityModule) = send("communityModuleSelected", bean, "moduleId" to module.moduleId, "moduleName" to module.moduleName)
    @JvmStatic fun trackModuleView(bean: SwapCommentBean?, module: CommunityModule) = send("communityModuleView", bean, "moduleId" to module.moduleId, "moduleName" to module.moduleName)
    @JvmStatic fun trackArticleRefresh(bean: SwapCommentBean?, source: Int) = send("communityArticleRefresh", bean, "source" to source)
    @JvmStatic fun trackPostClick(bean: SwapCommentBean?) = send("communityPostClick", bean)
    @JvmStatic fun trackOrderTypeClick(bean: SwapCommentBean?, module: CommunityModule?) = send("communityOrderTypeClick", bean, "moduleId" to module?.moduleId)
    /**
     * orderName carries the order's desc field, and a null module sends a null moduleId.
     */
    @JvmStatic fun trackOrderTypeSelected(bean: SwapCommentBean?, module: CommunityModule?, order: OrderList) = send("communityOrderTypeSelected", bean, "moduleId" to module?.moduleId, "orderType" to order.orderType, "orderName" to order.desc)
    @JvmStatic fun trackFollow(bean: SwapCommentBean) = send("communityFollow", bean)
    @JvmStatic fun trackUnfollow(bean: SwapCommentBean) = send("communityUnfollow", bean)
    @JvmStatic fun trackCircleAdminClick(bean: SwapCommentBean) = send("communityAdminClick", bean)
}
