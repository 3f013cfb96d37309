/*
 * Turns user actions on community article cards, votes, hot searches, banners and images into
 * analytics events sent through EventReporter, and makes two fire-and-forget HTTP posts. Most
 * methods take a list source (0, 1 or 2) and branch on it: 0 and 1 go to topic-card events
 * carrying typeName or topicCardName, while 2 goes to community events that add a page source from
 * getPageSource. That page source depends on whether a GamersCircleActivity is in ActivityStack
 * when the call is made. The object holds no state beyond constants, so calls are independent, but
 * trackArticleView and trackArticleEvent first emit trackArticlePublish's card click before their
 * own event. In the methods that branch with when, any other source value sends nothing.
 */
package com.dalsalor.yiyuan.main.community.helper

import android.annotation.SuppressLint
import android.text.TextUtils
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.chart.share.VoteOptions
import com.dalsalor.yiyuan.bean.community.ArticleInfoBean
import com.dalsalor.yiyuan.bean.community.BannerInfoBean
import com.dalsalor.yiyuan.bean.community.HotSearchBean
import com.dalsalor.yiyuan.bean.image.CommunitySourceType
import com.dalsalor.yiyuan.main.chat.activity.GamersCircleActivity
import common.core.base.helper.page.community.CommunityPageReporter
import tsch.stech.qtech.util.ActivityStack
import app.core.common.util.ext.StringUtils2
import tsch.stech.sq.analytics.EventReporter

object CommunityGioHelper {

    // 列表来源：关注、推荐、社区
    private const val SOURCE_FOLLOW = 0
    private const val SOURCE_RECOMMEND = 1
    private const val SOURCE_COMMUNITY = 2

    /** A post opened from a list, with the list's source type. */
    fun trackOpenArticle(source: Int, articleId: String) =
        EventReporter.send("trackOpenArticle", "source" to source, "articleId" to articleId)

    /**
     * Maps a list source to the numeric type used by callers, e.g. 0 gives 1 and 1 gives 2; any
     * value outside 0..2 gives -1. Source 2 gives 4 or 3 depending on the activity stack at the
     * moment of the call.
     */
    fun getSourceType(source: Int): Int {
        return when (source) {
            SOURCE_FOLLOW -> 1
            SOURCE_RECOMMEND -> 2
            SOURCE_COMMUNITY -> {
                if (isGamersCircleVisible()) {
                    4 // 来自玩家圈
                } else {
                    3
                }
            }
            else -> -1
        }
    }

    /**
     * True when any activity in ActivityStack's list is a GamersCircleActivity, not only the
     * topmost one.
     */
    fun isGamersCircleVisible(): Boolean {
        return ActivityStack.getActivityList().any { it is GamersCircleActivity }
    }

    /**
     * Re-evaluated on every call, so the page name follows the activity stack at the time each
     * event is sent.
     */
    fun getPageSource(): String {
        return CommunityPageReporter.pageNameFor(isGamersCircleVisible())
    }

    /**
     * A reply click from a card: the card click event is always sent first, then the reply event
     * for the same source.
     */
    fun trackArticleView(source: Int, typeName: String, topicCardName: String, bean: ArticleInfoBean) {
        trackArticlePublish(source, typeName, topicCardName, bean)
        when (source) {
            SOURCE_FOLLOW, SOURCE_RECOMMEND -> {
                EventReporter.trackTopicCardReplyClickEvent(
                    typeName,
                    bean.communityId.toString(),
                    bean.gameId.toString(),
                    bean.circleId,
                    bean.articleId.toString(),
                    topicCardName
                )
            }
            SOURCE_COMMUNITY -> {
                val pageSource = getPageSource()
                EventReporter.reportCommunityReplyClick(
                    bean.communityId.toString(),
                    bean.gameId.toString(),
                    bean.circleId,
                    bean.articleId.toString(),
                    pageSource
                )
            }
        }
    }

    /**
     * Picks a like or cancel-like event from the current praiseSelf, so it has to be called before
     * the caller flips that flag if the event should describe the tap.
     */
    fun trackPraiseEvent(source: Int, typeName: String, topicCardName: String, bean: ArticleInfoBean) {
        // Community cards use the community like events with a page source; every other source
        // value, including unknown ones, falls through to the topic-card events below.
        if (source == SOURCE_COMMUNITY) {
            trackPraiseToggle(bean)
            return
        }
        // praiseSelf == 1 sends the no-like event; any other value, e.g. 0, sends the like event.
        if (bean.praiseSelf == 1) {
            val communityId = bean.communityId.toString()
            val gameId = bean.gameId.toString()
            val circleId = bean.circleId
            val articleId = bean.articleId.toString()
            EventReporter.trackTopicCardNoLikeClickEvent(
                typeName,
                communityId,
                gameId,
                circleId,
                articleId,
                topicCardName
            )
        } else {
            val communityId = bean.communityId.toString()
            val gameId = bean.gameId.toString()
            val circleId = bean.circleId
            val articleId = bean.articleId.toString()
            EventReporter.trackTopicCardLikeClickEvent(
                typeName,
                communityId,
                gameId,
                circleId,
                articleId,
                topicCardName
            )
        }
    }

    /**
     * Same rule as above: praiseSelf == 1 sends the cancel-like report and any other value sends
     * the like report, both with the current page source.
     */
    fun trackPraiseToggle(bean: ArticleInfoBean) {
        if (bean.praiseSelf == 1) {
            EventReporter.reportCommunityCancelLikeClick(
               bean.communityId.toString(), bean.gameId.toString(), bean.circleId, bean.articleId.toString(), getPageSource()
            )
        } else {
            EventReporter.reportCommunityLikeClick(
               bean.communityId.toString(), bean.gameId.toString(), bean.circleId, bean.articleId.toString(), getPageSource()
            )
        }
    }

    /**
     * Follow and recommend cards report a bottom bar options click; community cards report a
     * follow click with author details.
     */
    fun trackAuthorInfo(source: Int, typeName: String, bean: ArticleInfoBean) {
        when (source) {
            SOURCE_FOLLOW, SOURCE_RECOMMEND -> {
                EventReporter.reportBottomBarAllOptionsClick(
                    typeName,
                    bean.communityId.toString(),
                    bean.gameId.toString(),
                    bean.circleId,
                    bean.articleId.toString()
                )
            }
            SOURCE_COMMUNITY -> {
                val pageSource = getPageSource()
                // authType is sent as 1 when non-zero and 2 when zero or the author is null;
                // frameImg is 1 when non-empty, else 2; a null author also sends null openid and
                // nickName.
                EventReporter.reportCommunityFollowClick(
                    bean.communityId.toString(),
                    bean.communityName,
                    bean.circleId,
                    bean.moduleId.toString(),
                    bean.articleId.toString(),
                    bean.author?.openid,
                    bean.author?.nickName,
                    if ((bean.author?.authType ?: 0) != 0) 1 else 2,
                    if (!bean.author?.frameImg.isNullOrEmpty()) 1 else 2,
                    pageSource
                )
            }
        }
    }

    /**
     * CheckResult is suppressed because the Disposable returned by subscribe is discarded.
     */
    @SuppressLint("CheckResult")
    fun postCommunityBannerBehavior(id: Int, type: Int){
        val paramsMap: MutableMap<String, Any> = HashMap()
        paramsMap["id"] = id
        paramsMap["type"] = type

        val param = BasePresenter.createRequestBody(paramsMap)
        // Both callbacks are empty, so the response and any error are ignored and nothing reaches
        // the caller.
        BTApp.getInstances().httpServer.postBannerBehavior(param).subscribe({ }, { })
    }

    @SuppressLint("CheckResult")
    fun communityClickNum(clickSource: Int, commentId: String?) {
        val paramsMap: MutableMap<String, Any> = HashMap()
        paramsMap["clickSource"] = clickSource
        // The commentId key is left out of the body whenever StringUtils2.isNotEmpty reports
        // false; the !! relies on that check having excluded null.
        if (StringUtils2.isNotEmpty(commentId)) {
            paramsMap["commentId"] = commentId!!
        }
        val param = BasePresenter.createRequestBody(paramsMap)
        // Like the banner post, the Disposable is dropped and success and failure are both
        // ignored.
        BTApp.getInstances().httpServer.postCommunityClickNum(param).subscribe({ }, { })
    }

    /**
     * Sends the card click event; publishType 1 is labelled "发动态" and any other value "发图文".
     */
    fun trackArticlePublish(source: Int, typeName: String, topicCardName: String, bean: ArticleInfoBean) {
        when (source) {
            SOURCE_FOLLOW, SOURCE_RECOMMEND -> {
                // Topic cards decide the vote flag with hasVote(), while the community branch
                // below checks communityVote for null, so the two paths may disagree for the same
                // bean.
                val hasVote = bean.hasVote()
                EventReporter.trackTopicCardClickEvent(
                    typeName,
                    bean.communityId.toString(),
                    bean.gameId.toString(),
                    bean.circleId,
                    bean.articleId.toString(),
                    if (hasVote) 1 else 0,
                    topicCardName,
                    if (bean.publishType == 1) "发动态" else "发图文"
                )
            }
            SOURCE_COMMUNITY -> {
                val pageSource = getPageSource()
                val hasVote = bean.communityVote != null
                // The community event drops typeName and instead carries moduleId and the page
                // source.
                EventReporter.trackCommunityCardClick(
                    bean.communityId.toString(),
                    bean.gameId.toString(),
                    bean.circleId,
                    bean.articleId.toString(),
                    if (hasVote) 1 else 0,
                    topicCardName,
                    if (bean.publishType == 1) "发动态" else "发图文",
                    bean.moduleId.toString(),
                    pageSource
                )
            }
        }
    }

    /**
     * A card scan click: the card click event is sent first, then the scan event for the source.
     */
    fun trackArticleEvent(source: Int, typeName: String, topicCardName: String, bean: ArticleInfoBean) {
        trackArticlePublish(source, typeName, topicCardName, bean)

        // The range 0..1 covers exactly the follow and recommend sources.
        if (source in SOURCE_FOLLOW..SOURCE_RECOMMEND) {
            EventReporter.trackTopicCardScanClickEvent(
                typeName,
                bean.communityId.toString(),
                bean.gameId.toString(),
                bean.circleId,
                bean.articleId.toString(),
                topicCardName
            )
        } else if (source == SOURCE_COMMUNITY) {
            val pageSource = getPageSource()
            EventReporter.reportCommunityScanClick(
                bean.communityId.toString(),
                bean.gameId.toString(),
                bean.circleId,
                bean.articleId.toString(),
                pageSource
            )
        }
    }

    /**
     * Topic-card exposure reads ids from the bean and ignores the id parameters; community
     * exposure uses the passed communityId, gameId, circleId and moduleId, and takes only
     * articleId from the bean.
     */
    fun trackArticleExposure(source: Int, communityId: String, gameId: String, circleId: String, moduleId: String, bean: ArticleInfoBean) {
        // releaseFlag 0 gives "", 2 gives "hot" and any other value gives "new", e.g. 1 gives
        // "new".
        val hotName = if (bean.releaseFlag != 0) {
            if (bean.releaseFlag == 2) "hot" else "new"
        } else ""
        val listComeName = when (source) {
            SOURCE_FOLLOW -> "关注"
            SOURCE_RECOMMEND -> "推荐"
            else -> ""
        }
        val publishName = if (bean.publishType == 1) "发动态" else "发图文"
        if (source in SOURCE_FOLLOW..SOURCE_RECOMMEND) {
            if (listComeName.isEmpty()) return
            EventReporter.trackTopicCardExposureEvent(
                listComeName,
                bean.communityId.toString(),
                bean.gameId.toString(),
                bean.circleId,
                bean.articleId.toString(),
                if (bean.hasVote()) 1 else 0,
                hotName,
                publishName
            )
        } else if (source == SOURCE_COMMUNITY) {
            val pageSource = getPageSource()
            // Vote flag here is communityVote != null, matching the community branch of
            // trackArticlePublish.
            EventReporter.trackCommunityCardExposure(
                communityId,
                gameId,
                circleId,
                bean.articleId.toString(),
                if (bean.communityVote != null) 1 else 0,
                hotName,
                publishName,
                moduleId,
                pageSource
            )
        }
    }

    /**
     * Only community cards report hot search clicks; every other source is ignored.
     */
    fun trackHotSearchClick(source: Int, communityId: String, gameId: String, circleId: String, moduleId: String, bean: HotSearchBean) {
        if (source == SOURCE_COMMUNITY) {
            val pageSource = getPageSource()
            EventReporter.reportHotSearchClick(
                communityId,
                gameId,
                circleId,
                moduleId,
                bean.commentId.toString(),
                pageSource
            )
        }
    }

    /**
     * A null type sends nothing; otherwise its five fields go out unchanged.
     */
    fun trackSourceClick(type: CommunitySourceType?){
        if (type == null) return
        EventReporter.reportCommunityImageClick(
            type.communityId,
            type.gameId,
            type.circleId,
            type.articleId,
            type.imageStatus
        )
    }

    fun trackSourceExposure(type: CommunitySourceType?) {
        if (type == null) {
            return
        }
        // Exposure is sent through the image download click report with the same five fields as
        // trackSourceClick.
        EventReporter.reportCommunityImageDownloadClick(
            type.communityId,
            type.gameId,
            type.circleId,
            type.articleId,
            type.imageStatus
        )
    }

    /**
     * The link type is converted by mapLinkType before sending, so unknown types are sent as an
     * empty string.
     */
    fun trackBannerViewExposure(bannerInfoBean: BannerInfoBean) {
        EventReporter.reportBannerViewExposure(
            bannerInfoBean.bannerName, mapLinkType(bannerInfoBean.linkType), bannerInfoBean.jumpurl
        )
    }

    /**
     * Translates a banner link type into the reported code: 1 gives "2", 2 gives "3", 3 gives "1",
     * 17 gives "4", and any other value, e.g. 5, gives "".
     */
    fun mapLinkType(linkType: Int): String {
        return when (linkType) {
            1 -> "2"
            2 -> "3"
            3 -> "1"
            17 -> "4"
            else -> ""
        }
    }

    /**
     * Sends nothing when the article has no communityVote; multipleChoice 0 counts as single
     * choice and is reported as 1, any other value as 2.
     */
    fun trackMultiVoteSubmit(source: Int, bean: ArticleInfoBean, selectVoteItemDesc: List<String>, topicCardName: String) {
        if (bean.communityVote == null) return
        val isSingle = bean.communityVote!!.multipleChoice == 0
        val distinct = if (source == SOURCE_FOLLOW) "关注" else if (source == SOURCE_RECOMMEND) "推荐" else ""
        val voteOptions = StringBuilder("")
        // Joins the chosen options with commas, e.g. ["A", "B"] gives "A,B"; a comma is added only
        // when the builder is non-empty, so ["", "B"] gives "B".
        selectVoteItemDesc.forEach {
            if (!TextUtils.isEmpty(voteOptions.toString())) voteOptions.append(",")
            voteOptions.append(it)
        }
        when (source) {
            SOURCE_FOLLOW, SOURCE_RECOMMEND -> {
                EventReporter.reportRecommendVoteButtonClick(
                    distinct,
                    topicCardName,
                    bean.communityId.toString(),
                    bean.gameId.toString(),
                    bean.circleId,
                    bean.articleId.toString(),
                    if (isSingle) 1 else 2,
                    voteOptions.toString()
                )
            }
            // The community branch does not send the follow or recommend label, so distinct is
            // only used above.
            SOURCE_COMMUNITY -> {
                val pageSource = getPageSource()
                EventReporter.reportCommunityVoteButtonClick(
                    bean.communityId.toString(),
                    bean.gameId.toString(),
                    bean.circleId,
                    bean.articleId.toString(),
                    if (isSingle) 1 else 2,
                    voteOptions.toString(),
                    pageSource
                )
            }
        }
    }

    /**
     * Unlike the other vote methods this one does not check communityVote, and it reports
     * options.selected as 1 when true and 2 when false.
     */
    fun trackVoteOptionClick(source: Int, bean: ArticleInfoBean, options: VoteOptions, topicCardName: String) {
        val distinct = when (source) {
            SOURCE_FOLLOW -> "关注"
            SOURCE_RECOMMEND -> "推荐"
            else -> ""
        }
        when (source) {
            SOURCE_FOLLOW, SOURCE_RECOMMEND -> {
                EventReporter.reportRecVoteOptionClick(
                    distinct,
                    topicCardName,
                    bean.communityId.toString(),
                    bean.gameId.toString(),
                    bean.circleId,
                    bean.articleId.toString(),
                    options.optionDesc,
                    if (options.selected) 1 else 2
                )
            }
            SOURCE_COMMUNITY -> {
                val pageSource = getPageSource()
                EventReporter.reportCommunityVoteOptionsClick(
                    bean.communityId.toString(),
                    bean.gameId.toString(),
                    bean.circleId,
                    bean.articleId.toString(),
                    options.optionDesc,
                    if (options.selected) 1 else 2,
                    pageSource
                )
            }
        }
    }

    /**
     * Reports a vote selection as single (1) or multiple (2) from multipleChoice, and returns
     * early with no event when the article has no communityVote.
     */
    fun trackVoteSelection(source: Int, bean: ArticleInfoBean, topicCardName: String) {
        if (bean.communityVote == null) return
        val isSingle = bean.communityVote!!.multipleChoice == 0
        val distinct = if (source == SOURCE_FOLLOW) "关注" else if (source == SOURCE_RECOMMEND) "推荐" else ""
        when (source) {
            SOURCE_FOLLOW, SOURCE_RECOMMEND -> {
                EventReporter.reportRecVoteSelection(
                    distinct,
                    topicCardName,
                    bean.communityId.toString(),
                    bean.gameId.toString(),
                    bean.circleId,
                    bean.articleId.toString(),
                    if (isSingle) 1 else 2
                )
            }
            SOURCE_COMMUNITY -> {
                val pageSource = getPageSource()
                EventReporter.reportCommunityVoteSelection(
                    bean.communityId.toString(),
                    bean.gameId.toString(),
                    bean.circleId,
                    bean.articleId.toString(),
                    if (isSingle) 1 else 2,
                    pageSource
                )
            }
        }
    }

    /**
     * isSingle comes from the caller rather than from multipleChoice; a missing communityVote
     * still suppresses the event, and both branches send the cancel-vote reports.
     */
    fun trackVoteSubmit(source: Int, bean: ArticleInfoBean, isSingle: Boolean, topicCardName: String) {
        if (bean.communityVote == null) return
        val distinct = if (source == SOURCE_FOLLOW) "关注" else if (source == SOURCE_RECOMMEND) "推荐" else ""
        when (source) {
            SOURCE_FOLLOW, SOURCE_RECOMMEND -> {
                EventReporter.reportRecCancelVote(
                    distinct,
                    topicCardName,
                    bean.communityId.toString(),
                    bean.gameId.toString(),
                    bean.circleId,
                    bean.articleId.toString(),
                    if (isSingle) 1 else 2
                )
            }
            SOURCE_COMMUNITY -> {
                val pageSource = getPageSource()
                EventReporter.trackCancelVoteClick(
                    bean.communityId.toString(),
                    bean.gameId.toString(),
                    bean.circleId,
                    bean.articleId.toString(),
                    if (isSingle) 1 else 2,
                    pageSource
                )
            }
        }
    }

    /**
     * Follow and recommend cards send the article enter event with the list label; community cards
     * send the keyword click event with the page source.
     */
    fun trackArticleEnter(source: Int, bean: ArticleInfoBean, topicCardName: String) {
        val distinct = if (source == SOURCE_FOLLOW) "关注" else if (source == SOURCE_RECOMMEND) "推荐" else ""
        when (source) {
            SOURCE_FOLLOW, SOURCE_RECOMMEND -> {
                EventReporter.reportRecArticleEnter(
                    distinct,
                    topicCardName,
                    bean.communityId.toString(),
                    bean.gameId.toString(),
                    bean.circleId,
                    bean.articleId.toString()
                )
            }
            SOURCE_COMMUNITY -> {
                val pageSource = getPageSource()
                EventReporter.trackCommunityKeywordClick(
                    bean.communityId.toString(),
                    bean.gameId.toString(),
                    bean.circleId,
                    bean.articleId.toString(),
                    pageSource
                )
            }
        }
    }
}
