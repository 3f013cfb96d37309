package com.dalsalor.yiyuan.main.community.helper

import android.os.SystemClock
import com.dalsalor.yiyuan.bean.image.CommunitySourceType
import com.dalsalor.yiyuan.bean.image.ImageSourceType
import tsch.stech.sq.analytics.EventReporter

/**
 * Events of the post detail screen, its replies, rewards and menus. Each call is one event named
 * after the call, sent through [EventReporter] with the values it was given.
 */
object CommunityDetailGioHelper {

    /** When the current detail page started to be timed (elapsed realtime, 0 = not timing). */
    private var stayStart = 0L
    private var stayTarget: Any? = null

    private fun event(name: String, vararg values: Any?) {
        EventReporter.send("communityDetail_$name", *values.mapIndexed { i, v -> "arg$i" to v }.toTypedArray())
    }

    /** The source of a post's images (article [articleId], image status [status]) for the image viewer. */
    fun getImageSourceType(articleId: String, status: Int): ImageSourceType =
        CommunitySourceType(articleId = articleId, imageStatus = status)

    fun getPicTrack(articleId: String, status: Int): ImageSourceType = getImageSourceType(articleId, status)

    fun startStayTiming(target: Any?) {
        stayTarget = target
        stayStart = SystemClock.elapsedRealtime()
    }

    fun trackStart() = startStayTiming(stayTarget)

    /** Stay time in ms since [startStayTiming] (0 when none started). */
    fun stayTime(): Long = if (stayStart == 0L) 0L else SystemClock.elapsedRealtime() - stayStart

    fun trackStayTime(time: Any?) = event("stayTime", time, stayTarget)

    fun reset() {
        stayStart = 0L
        stayTarget = null
    }

    fun trackShow(vararg args: Any?) = event("show", *args)
    fun trackDetailShow(vararg args: Any?) = event("detailShow", *args)
    fun trackDetailExposure(vararg args: Any?) = event("detailExposure", *args)
    fun trackDetailReply(vararg args: Any?) = event("detailReply", *args)
    fun trackDismiss(vararg args: Any?) = event("dismiss", *args)
    fun trackReply(vararg args: Any?) = event("reply", *args)
    fun trackReplyClick(vararg args: Any?) = event("replyClick", *args)
    fun trackReplyShow(vararg args: Any?) = event("replyShow", *args)
    fun trackReplyResult(vararg args: Any?) = event("replyResult", *args)
    fun publishComment(vararg args: Any?) = event("publishComment", *args)
    fun trackPraise(vararg args: Any?) = event("praise", *args)
    fun trackPraiseClick(vararg args: Any?) = event("praiseClick", *args)
    fun trackIconClick(vararg args: Any?) = event("iconClick", *args)
    fun trackAuthorClick(vararg args: Any?) = event("authorClick", *args)
    fun trackFocus(vararg args: Any?) = event("focus", *args)
    fun trackCollectClick(vararg args: Any?) = event("collectClick", *args)
    fun trackShareClick(vararg args: Any?) = event("shareClick", *args)
    fun trackCommentOpen(vararg args: Any?) = event("commentOpen", *args)
    fun trackHeadToggle(vararg args: Any?) = event("headToggle", *args)
    fun trackMoreDialogClick(vararg args: Any?) = event("moreDialogClick", *args)
    fun trackDeleteConfirm(vararg args: Any?) = event("deleteConfirm", *args)
    fun trackReward(vararg args: Any?) = event("reward", *args)
    fun trackRewardClick(vararg args: Any?) = event("rewardClick", *args)
    fun trackPrivateReward(vararg args: Any?) = event("privateReward", *args)
    fun trackRewardRankingShow(vararg args: Any?) = event("rewardRankingShow", *args)
    fun trackRewardRankingItemClick(vararg args: Any?) = event("rewardRankingItemClick", *args)
    fun doReward(vararg args: Any?) = event("doReward", *args)
    fun doRewardLayerClick(vararg args: Any?) = event("rewardLayerClick", *args)
}
