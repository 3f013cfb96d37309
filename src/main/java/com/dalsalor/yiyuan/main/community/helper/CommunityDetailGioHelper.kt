/*
 * Keeps the shown post and platform as shared object state, set by trackDetailShow and cleared by
 * reset. Every event goes through send, which puts the post's community, game, circle and article
 * ids and the platform before the event's own pairs. Before trackDetailShow or after reset, those
 * ids are sent as null. Because the state is a singleton, a later trackDetailShow replaces the
 * post for every later event. Several methods are aliases that send the same event with the same
 * pairs.
 */
package com.dalsalor.yiyuan.main.community.helper

import com.dalsalor.yiyuan.bean.CommunityDetailBean
import com.dalsalor.yiyuan.bean.image.CommunitySourceType
import tsch.stech.sq.analytics.EventReporter

/**
 * Analytics of the post detail page (CommunityDetailFragment and its reply dialogs): the shown post
 * is kept from trackDetailShow until reset(), and each event carries its community, game, circle and
 * article ids with the caller's values. `source` is 0 for the detail page and 1 for the reply dialog.
 */
object CommunityDetailGioHelper {

    /**
     * Replaced only when trackDetailShow gets a CommunityDetailBean; any other bean keeps the
     * earlier post.
     */
    private var detail: CommunityDetailBean? = null
    /**
     * Overwritten on every trackDetailShow, even with null.
     */
    private var platform: Any? = null

    /** Forgets the shown post (the detail view is gone). */
    fun reset() {
        detail = null
        platform = null
    }

    private fun send(event: String, vararg values: Pair<String, Any?>) {
        // Read once, so all four ids come from the same post.
        val d = detail
        EventReporter.send(
            event,
            "communityId" to d?.communityId, "gameId" to d?.gameId, "circleId" to d?.circleId,
            "articleId" to d?.articleId, "platform" to platform, *values
        )
    }

    /** The image source of the shown post's pictures (imageStatus 2 = a reply's pictures). */
    fun getImageSourceType(articleId: String, imageStatus: Int): CommunitySourceType {
        val d = detail
        // Missing ids become empty strings; articleId comes from the caller, not from the kept
        // post.
        return CommunitySourceType(d?.communityId?.toString() ?: "", d?.gameId?.toString() ?: "", d?.circleId?.toString() ?: "", articleId, imageStatus)
    }

    fun getPicTrack(articleId: String, imageStatus: Int): CommunitySourceType = getImageSourceType(articleId, imageStatus)

    fun trackDetailShow(bean: Any?, platform: Any?) {
        (bean as? CommunityDetailBean)?.let { detail = it }
        this.platform = platform
        send("community_detail_show")
    }

    fun trackStayTime(stayTime: Long) = send("community_detail_stay_time", "stayTime" to stayTime)

    fun trackStart() = send("community_detail_read_start")

    fun trackShow() = send("community_detail_read_show")

    /**
     * This overload sends the reply-dialog show event, not the read event of the no-argument
     * trackShow.
     */
    fun trackShow(replyBean: Any?) = send("community_reply_dialog_show", "reply" to replyBean)

    fun trackDismiss(replyBean: Any?) = send("community_reply_dialog_dismiss", "reply" to replyBean)

    fun trackFocus(focus: Boolean) = send("community_detail_focus_click", "focus" to focus)

    fun trackAuthorClick() = send("community_detail_author_click")

    fun trackHeadToggle() = send("community_detail_head_toggle")

    fun trackCollectClick() = send("community_detail_collect_click")

    fun trackShareClick() = send("community_detail_share_click")

    fun trackCommentOpen() = send("community_detail_comment_open")

    fun trackReplyShow(reply: Any?) = send("community_detail_reply_show", "reply" to reply)

    fun trackReplyClick(bean: Any?, source: Int) = send("community_reply_click", "reply" to bean, "source" to source)

    fun trackRewardClick(bean: Any?, source: Int) = send("community_reward_click", "reply" to bean, "source" to source)

    /**
     * Sends the same event and pairs as trackRewardClick.
     */
    fun trackReward(bean: Any?, source: Int) = send("community_reward_click", "reply" to bean, "source" to source)

    /**
     * The three-argument overload reports the reward result under a different event.
     */
    fun trackReward(rewardType: Any?, replyBean: Any?, result: Any?) =
        send("community_reward_result", "rewardType" to rewardType, "reply" to replyBean, "result" to result)

    fun trackPrivateReward(rewardType: Any?, result: Any?) =
        send("community_private_reward_result", "rewardType" to rewardType, "result" to result)

    fun trackIconClick(bean: Any?, source: Int) = send("community_reply_icon_click", "reply" to bean, "source" to source)

    fun trackPraise(bean: Any?, source: Int) = send("community_reply_praise_click", "reply" to bean, "source" to source)

    fun trackPraiseClick(bean: Any?, source: Int) = trackPraise(bean, source)

    fun trackMoreDialogClick(bean: Any?, type: Any?) = send("community_more_dialog_click", "reply" to bean, "type" to type)

    fun trackDeleteConfirm(confirm: Any?) = send("community_delete_confirm", "confirm" to confirm)

    fun doRewardLayerClick() = send("community_reward_layer_click")

    fun doReward(replyBean: Any?) = send("community_reward_do", "reply" to replyBean)

    fun publishComment(commit: Any?, replyBean: Any?, source: Int, success: Boolean) =
        send("community_publish_comment", "commit" to commit, "reply" to replyBean, "source" to source, "success" to success)

    /**
     * Same pairs as publishComment, but under the reply-result event.
     */
    fun trackReply(commit: Any?, replyBean: Any?, source: Int, success: Boolean) =
        send("community_reply_result", "commit" to commit, "reply" to replyBean, "source" to source, "success" to success)

    fun trackReplyResult(commit: Any?, replyBean: Any?, source: Int, success: Boolean) = trackReply(commit, replyBean, source, success)

    /**
     * Sends neither reply nor source, only the commit and the outcome.
     */
    fun trackDetailReply(commit: Any?, success: Boolean) =
        send("community_detail_reply_result", "commit" to commit, "success" to success)

    fun trackRewardRankingShow() = send("community_reward_ranking_show")

    fun trackRewardRankingItemClick() = send("community_reward_ranking_item_click")
}
