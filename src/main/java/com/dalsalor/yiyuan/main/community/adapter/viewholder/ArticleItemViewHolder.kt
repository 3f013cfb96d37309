/*
 * Binds one community article into a RecyclerView row. bindArticle first fills the shared text,
 * counters, titles, medals and click handlers through bindBaseContent. It then shows either a vote
 * block or a picture grid, never both. Click handlers call the callbacks passed into each bind and
 * report analytics events tagged with viewType, trackSource and releaseTag. bindBaseContent sets
 * trackSource and releaseTag through updateTrackTags before attaching the listeners that read
 * them.
 */
package com.dalsalor.yiyuan.main.community.adapter.viewholder

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import tsch.stech.sq.analytics.ClickTracker
import tsch.stech.sq.analytics.EventReporter
import app.base.core.feature.community.module.VoteHandler
import tsch.stech.qtech.util.DimenUtils
import tsch.stech.qtech.util.LoginHelper
import app.core.common.util.ext.ActivityHolder
import app.core.common.util.ext.StringUtils2
import app.core.common.visibility.getClickTime
import app.core.common.visibility.setClickTime
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.share.VoteInfoBean
import com.dalsalor.yiyuan.bean.chart.share.VoteOptions
import com.dalsalor.yiyuan.bean.community.ArticleInfoBean
import com.dalsalor.yiyuan.bean.community.UserMedal
import com.dalsalor.yiyuan.bean.image.CommunitySourceType
import com.dalsalor.yiyuan.custom.UserTitleRecycleView
import com.dalsalor.yiyuan.databinding.ItemCommunityArticleBinding
import com.dalsalor.yiyuan.dialog.label.MemberTitleCardDialog
import com.dalsalor.yiyuan.main.chat.helper.NimEnterHelper
import com.dalsalor.yiyuan.main.chat.helper.classify.JumpEnterBean
import com.dalsalor.yiyuan.main.chat.helper.classify.NimEnterSourceType
import com.dalsalor.yiyuan.main.community.adapter.ArticleItemAdapter
import com.dalsalor.yiyuan.main.community.adapter.MedalAdapter
import com.dalsalor.yiyuan.main.community.helper.ArticleContentParse
import com.dalsalor.yiyuan.main.community.helper.CommunityGioHelper
import com.dalsalor.yiyuan.main.community.helper.CommunityVoteHelper
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.personal.activity.PersonalCenterActivity
import com.dalsalor.yiyuan.utils.extension.setScrollEnabled

/**
 * viewType picks the analytics variant and the picture source id. likeCallBack is fixed per
 * holder, while the article and vote callbacks are passed in again on every bind.
 */
class ArticleItemViewHolder(
    val viewType: Int,
    val binding: ItemCommunityArticleBinding,
    private val likeCallBack: ((bean: ArticleInfoBean) -> Unit)
) : RecyclerView.ViewHolder(binding.root), BaseCommunityPicLogic {

    /**
     * Written only by updateTrackTags, which sets it to an empty string for viewType 0, 1 and 2
     * and leaves it unchanged for any other viewType.
     */
    var trackSource: String = ""
        private set
    /**
     * Written only by updateTrackTags and read by every tracking call, so it must be set before
     * any listener fires.
     */
    var releaseTag: String = ""
        private set

    /**
     * The base content is bound first so the vote or picture branch can rely on the binding
     * already holding this bean. sourceType is forwarded as enterType, where the value 2 switches
     * layout and reporting paths.
     */
    fun bindArticle(bean: ArticleInfoBean, sourceType: Int, voteCallBack: ((ArticleInfoBean) -> Unit), articleCallBack: ((ArticleInfoBean) -> Unit)) {
        val context = binding.root.context
        bindBaseContent(bean, sourceType, articleCallBack)

        if (bean.hasVote()) {
            setVoteVisible(true)
            bindVote(bean, voteCallBack, articleCallBack)
        } else {
            setVoteVisible(false)
            bindNinePic(bean, context)
        }
    }

    /**
     * Keeps the vote frame and the picture grid mutually exclusive. Because a recycled row may
     * have shown the other kind of article, both views are set on every bind.
     */
    private fun setVoteVisible(visible: Boolean) {
        binding.mediaFrame.isVisible = visible
        binding.pictureGrid.root.isVisible = !visible
    }

    private fun bindVote(bean: ArticleInfoBean, voteCallBack: (ArticleInfoBean) -> Unit, articleCallBack: (ArticleInfoBean) -> Unit) {
        // The handler captures this bean, so every event it raises refers to the article bound at
        // that time.
        CommunityVoteHelper.bindVote(binding.root.context, binding.voteContent, bean.communityVote, object : VoteHandler() {

            override fun onVisibilityChanged(visible: Boolean) {
                // The visibility flag is inverted before it is passed to the tracker.
                CommunityGioHelper.trackVoteSubmit(viewType, bean, !visible, releaseTag)
            }

            override fun onArticleClick() {
                articleCallBack.invoke(bean)
            }

            // Stores the returned vote data on the bean before notifying the caller, so the
            // callback sees the updated vote.
            override fun onResult(result: BaseDataModel<VoteInfoBean>) {
                bean.communityVote = result.data
                voteCallBack.invoke(bean)
            }

            // A single-choice vote reports only the selection. A multi-choice vote also reports
            // the descriptions of the selected items.
            override fun onSelectionChanged(isSingleType: Boolean, selectVoteItemDesc: List<String>) {
                if (isSingleType) {
                    CommunityGioHelper.trackVoteSelection(viewType, bean, releaseTag)
                } else {
                    CommunityGioHelper.trackMultiVoteSubmit(viewType, bean, selectVoteItemDesc, releaseTag)
                }
            }

            override fun onArticleEnter() {
                CommunityGioHelper.trackArticleEnter(viewType, bean, releaseTag)
            }

            override fun onOptionSelected(option: VoteOptions) {
                CommunityGioHelper.trackVoteOptionClick(viewType, bean, option, releaseTag)
            }
        })
    }

    private fun bindNinePic(bean: ArticleInfoBean, context: Context) {
        val pictureUrls = bean.picLists
        // Maps viewType to the picture source id: 0 gives 4, 1 gives 3, and 2 gives 1 or 5
        // depending on CommunityGioHelper.isGamersCircleVisible(). Any other viewType gives -1.
        val sourceType = when (viewType) {
            0 -> 4
            1 -> 3
            2 -> if (CommunityGioHelper.isGamersCircleVisible()) 1 else 5
            else -> -1
        }
        val communitySource = CommunitySourceType(
            bean.communityId.toString(),
            bean.gameId.toString(),
            bean.circleId,
            bean.articleId.toString(),
            sourceType
        )
        val itemSize = DimenUtils.dpToPx(context, 28)
        // The comma-separated URL string is split and blank entries are dropped. For example,
        // "a,,b, " becomes [a, b], and an empty string gives an empty list. Each picture cell is
        // requested at 28dp converted to pixels.
        loadNinePic(binding.root.context, pictureUrls.split(",").filter { it.isNotBlank() }.toMutableList(), itemSize, bean.publishType, communitySource, binding.pictureGrid)

    }

    /**
     * The touch listener on the picture grid does not call performClick, so the lint warning is
     * suppressed.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun bindBaseContent(bean: ArticleInfoBean, enterType: Int, articleCallBack: (ArticleInfoBean) -> Unit) {
        val context = binding.root.context

        // For enterType 2 the card corners are squared and the bottom spacer loses its start
        // margin. Other enterTypes leave these values untouched.
        if (enterType == 2) {
            binding.card.radius = 0f
            val bottomSpaceParams = binding.bottomSpace.layoutParams
            if (bottomSpaceParams is ViewGroup.MarginLayoutParams) {
                bottomSpaceParams.marginStart = 0
                binding.bottomSpace.layoutParams = bottomSpaceParams
            }
        }

        binding.setArticle(bean)
        // --- 内容解析 ---
        val showTitle = bean.showContentStr
        // True only when showContentStr has text and ArticleContentParse.setContent returns a
        // non-empty message. The parser's click callback reports a user-name click when the click
        // type is 5.
        val hasContentTitle = if (StringUtils2.hasText(showTitle)) {
            val message = ArticleContentParse.setContent(
                showTitle, binding.tvArticleContent
            ) {
                if (ClickTracker.getClickType(it) == 5) {
                    // enterType 2 uses the community report. Every other enterType uses the
                    // recommend report, which also receives the enterType.
                    if (enterType == 2) {
                        EventReporter.reportCommunityUserNameClick(
                            bean.gameId.toString(),
                            bean.communityId.toString(),
                            bean.circleId,
                            bean.articleId.toString()
                        )
                    } else {
                        EventReporter.reportRecommendUserNameClick(
                            enterType,
                            bean.gameId.toString(),
                            bean.communityId.toString(),
                            bean.circleId,
                            bean.articleId.toString()
                        )
                    }
                }
            }
            val hasTitle = !message.isNullOrEmpty()
            hasTitle
        } else {
            binding.tvArticleContent.text = ""
            false
        }
        // The divider shows only when both the parsed content and the title exist. The container
        // shows when either one exists.
        binding.spaceLine.isVisible = hasContentTitle && bean.title.isNotEmpty()
        binding.containerContent.isVisible = hasContentTitle || bean.title.isNotEmpty()

        // source id passed to the title list and the medal dialog
        var sourceType = 11
        if (enterType == 2) {
            sourceType = 3
        }

        updateTrackTags(bean)
        binding.footerRow.setOnClickListener {
            val curTime = System.currentTimeMillis()
            // Every listener here uses the same 800 ms debounce keyed on the view's stored click
            // time. For example, a tap at t=1000 followed by one at t=1500 is ignored, because 500
            // is not greater than 800, while a tap at t=1900 fires. Checkable views skip the
            // debounce.
            if (curTime - it.getClickTime() > 800L || it is Checkable) {
                it.setClickTime(curTime)
                // The view event is tracked before the login check, so it is reported even when
                // requireLogin returns false.
                CommunityGioHelper.trackArticleView(viewType, trackSource, releaseTag, bean)
                if (LoginHelper.requireLogin(context)) {
                    articleCallBack.invoke(bean)
                }
            }
        }
        binding.infoRow.setOnClickListener {
            val curTime = System.currentTimeMillis()
            if (curTime - it.getClickTime() > 800L || it is Checkable) {
                it.setClickTime(curTime)
                // The like callback runs only when requireLogin returns true, but the praise event
                // is tracked in both cases.
                if (LoginHelper.requireLogin(context)) {
                    likeCallBack.invoke(bean)
                }
                CommunityGioHelper.trackPraiseEvent(viewType, trackSource, releaseTag, bean)
            }
        }
        // Sets the counter texts right away. The same method can be called on its own later to
        // refresh the counts.
        bindCounters(bean)

        // 用户头衔
        if (bean.memberIdentityList.isEmpty()) {
            binding.titleList.isVisible = false
        } else {
            binding.titleList.isVisible = true
            binding.titleList.setData(ArrayList(bean.memberIdentityList))
            // The title list always receives its data. It is only set up when the row's context is
            // an Activity.
            if (context is Activity) {
                binding.titleList.setup(
                    context as Activity,
                    1,
                    sourceType,
                    TrackData.create(ArticleItemAdapter::class.java.simpleName, ArticleItemViewHolder::class.java.simpleName),
                    UserTitleRecycleView.Params(bean.author?.userId.toString())
                )
            }
        }

        // 勋章
        val hasMedal = bean.hasMedal()
        binding.rvMedal.visibility = if (hasMedal) View.VISIBLE else View.GONE
        if (hasMedal) {
            binding.rvMedal.setScrollEnabled(true)
            // A new adapter is created on each bind with a medal size of 22dp converted to pixels.
            // A medal click opens the member card dialog only if an Activity can be found, but the
            // label-click report is sent either way.
            binding.rvMedal.adapter = MedalAdapter(bean.userMedalDetailList, DimenUtils.dpToPx(binding.root.context, 22), object : MedalAdapter.MedalClickListener {
                override fun onMedalClick(position: Int, userMedal: UserMedal) {
                    ActivityHolder.findActivity(context)?.let {
                        MemberTitleCardDialog.show(it, bean.author?.userId.toString(), null, null, sourceType)
                    }
                    EventReporter.reportUserLabelClick(Triple(sourceType, 5, userMedal.name))
                }
            })
        }

        // Treats lifting a finger on the picture grid as an article click when the view id is not
        // 0. Returning false lets the touch continue to normal handling, such as scrolling and the
        // picture cells' own clicks.
        binding.pictureGrid.rvArticlePic.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                if (view.id != 0) {
                    dispatchArticleClick(articleCallBack, bean)
                }
            }
            false
        }

        binding.commentCountText.setOnClickListener {
            val curTime = System.currentTimeMillis()
            if (curTime - it.getClickTime() > 800L || it is Checkable) {
                it.setClickTime(curTime)
                // The comment-count view and the header both open the author's profile. Only the
                // header also tracks the author-info event.
                openAuthorProfile(context, bean)
            }
        }
        binding.headerLayout.setOnClickListener {
            val curTime = System.currentTimeMillis()
            if (curTime - it.getClickTime() > 800L || it is Checkable) {
                it.setClickTime(curTime)
                openAuthorProfile(context, bean)
                CommunityGioHelper.trackAuthorInfo(viewType, trackSource, bean)
            }
        }
        binding.actionRow.setOnClickListener {
            val curTime = System.currentTimeMillis()
            if (curTime - it.getClickTime() > 800L || it is Checkable) {
                it.setClickTime(curTime)
                // The bottom-bar report is sent only for viewType 0 and 1. The chat entry source
                // is chosen by the same two values, and every other viewType uses OTHER.
                if (viewType == 0 || viewType == 1) {
                    EventReporter.reportBottomBarTopicCardCircleClick(
                        trackSource,
                        bean.communityId.toString(),
                        bean.gameId.toString(),
                        bean.circleId,
                        bean.articleId.toString(),
                        releaseTag
                    )
                }
                val nimSource = when (viewType) {
                    0 -> NimEnterSourceType.HOME_COMMUNITY_FOLLOW
                    1 -> NimEnterSourceType.HOME_COMMUNITY_RECOMMEND
                    else -> NimEnterSourceType.OTHER
                }
                val enterBean = JumpEnterBean.create(bean.circleTid, 1, 2, nimSource)
                NimEnterHelper.enterChat(context, enterBean)
            }
        }
        binding.tvArticleContent.setOnClickListener {
            val curTime = System.currentTimeMillis()
            if (curTime - it.getClickTime() > 800L || it is Checkable) {
                it.setClickTime(curTime)
                dispatchArticleClick(articleCallBack, bean)
            }
        }
        binding.root.setOnClickListener {
            val curTime = System.currentTimeMillis()
            if (curTime - it.getClickTime() > 800L || it is Checkable) {
                it.setClickTime(curTime)
                dispatchArticleClick(articleCallBack, bean)
            }
        }
        // Calls the article callback directly instead of dispatchArticleClick, so it reports
        // trackArticleEvent rather than the publish event.
        binding.tagRow.setOnClickListener {
            val curTime = System.currentTimeMillis()
            if (curTime - it.getClickTime() > 800L || it is Checkable) {
                it.setClickTime(curTime)
                articleCallBack.invoke(bean)
                CommunityGioHelper.trackArticleEvent(viewType, trackSource, releaseTag, bean)
            }
        }
    }

    private fun updateTrackTags(bean: ArticleInfoBean) {
        when (viewType) {
            1 -> this.trackSource = ""
            0 -> this.trackSource = ""
            2 -> {
                this.trackSource = ""
            }
        }

        // releaseFlag 2 gives "hot" and any other non-zero value gives "new". A flag of 0 leaves
        // releaseTag as it was.
        if (bean.releaseFlag != 0) {
            this.releaseTag = if (bean.releaseFlag == 2) {
                "hot"
            } else {
                "new"
            }
        }
    }

    private fun openAuthorProfile(context: Context, bean: ArticleInfoBean) {
        // When the author or the author's openid is null, an empty string is passed to the profile
        // screen.
        PersonalCenterActivity.start(context, bean.author?.openid.orEmpty())
    }

    /**
     * Shared by the picture grid, the content text and the row root, so these three clicks always
     * invoke the callback and then report the same event.
     */
    private fun dispatchArticleClick(articleCallBack: ((bean: ArticleInfoBean) -> Unit), bean: ArticleInfoBean) {
        articleCallBack.invoke(bean)
        CommunityGioHelper.trackArticlePublish(viewType, trackSource, releaseTag, bean)
    }

    fun bindCounters(bean: ArticleInfoBean) {
        // Rebinds the bean to the layout before overwriting the three counter texts, so the
        // explicit texts set here take effect last.
        binding.setArticle(bean)
        binding.contentText.text = bean.likeCountStr
        binding.nameText.text = bean.replayCountStr
        binding.shareCountText.text = bean.viewNumStr
    }
}
