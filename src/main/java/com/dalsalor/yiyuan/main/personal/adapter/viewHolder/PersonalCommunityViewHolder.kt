/*
 * Binds one collected community post into a row of the personal collection list. bindData splits
 * the comma-separated picture string once and binds a vote block when the post is a vote. It then
 * hands the picture list to bindContent, which maps the bean into a PersonalPublishArticleResult,
 * sets it on the included layout and fills the shared item views and nine-picture grid through the
 * PersonalBaseCommunityLogic and BaseCommunityPicLogic defaults. Click handlers are replaced on
 * every bind and capture that bind's bean. A card click opens the post detail and a circle click
 * opens the circle chat, each followed by an analytics report.
 */
package com.dalsalor.yiyuan.main.personal.adapter.viewHolder

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.community.ArticleInfoBean
import com.dalsalor.yiyuan.bean.community.Author
import com.dalsalor.yiyuan.bean.image.ImageSourceType
import com.dalsalor.yiyuan.bean.personal.PersonalCommCollectBean
import com.dalsalor.yiyuan.bean.personal.PersonalPublishArticleResult
import com.dalsalor.yiyuan.databinding.ItemPersonalCommunityCollectLayoutBinding
import com.dalsalor.yiyuan.databinding.LayoutNinePalaceGridPictureBinding
import com.dalsalor.yiyuan.main.chat.helper.NimEnterHelper
import com.dalsalor.yiyuan.main.chat.helper.classify.JumpEnterBean
import com.dalsalor.yiyuan.main.chat.helper.classify.NimEnterSourceType
import com.dalsalor.yiyuan.main.community.activity.CommunityDetailActivity
import com.dalsalor.yiyuan.main.community.adapter.viewholder.BaseCommunityPicLogic
import com.dalsalor.yiyuan.main.community.helper.CommunityVoteHelper
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.personal.activity.PersonalCenterActivity
import tsch.stech.qtech.util.ActivityStack
import tsch.stech.qtech.util.DimenUtils
import tsch.stech.sq.analytics.EventReporter

/**
 * Keeps no state beyond the binding; every shown value comes from the bean passed to bindData, so
 * a recycled holder is fully rebound on each call.
 */
class PersonalCommunityViewHolder(val binding: ItemPersonalCommunityCollectLayoutBinding) :
    RecyclerView.ViewHolder(binding.root), PersonalBaseCommunityLogic, BaseCommunityPicLogic {

    /**
     * The picture list is split once here and passed on, so the publish result and the
     * nine-picture grid read the same entries.
     */
    fun bindData(data: PersonalCommCollectBean, isLast: Boolean) {
        //提取图片列表
        val picList = splitPicList(data)

        //处理投票
        if (data.isVote == 1) {
            data.toArticleInfo()
            // bindVote is only reached when isVote is exactly 1; any other value skips the vote
            // binding here.
            CommunityVoteHelper.bindVote(
                binding.root.context,
                binding.includeCollectCommunity.includeVote,
                data.communityVote,
                null
            )
        }


        bindContent(data, picList)

        // Both branches set the divider, so a recycled row that was last before shows its divider
        // again when it is no longer the final item.
        if (isLast)
            binding.bottomDivider.visibility = View.GONE
        else
            binding.bottomDivider.visibility = View.VISIBLE

    }


    /**
     * Order matters: the publish result is built and set first, because bindCommunityItem and the
     * layout's own bindings both read it.
     */
    fun bindContent(data: PersonalCommCollectBean, picList: ArrayList<String>) {
        val publishResult = buildPublishResult(data, picList)
        // Setting it on the include binding lets the layout's data-binding expressions see the
        // same object that bindCommunityItem receives.
        binding.includeCollectCommunity.publishResult = publishResult

        bindCommunityItem(binding.includeCollectCommunity, publishResult, picList)

        // The 32 dp width is converted to pixels for the current display before the grid is laid
        // out; no image source type is given here.
        loadNinePic(
            binding.root.context, picList,
            DimenUtils.dpToPx(binding.root.context, 32),
            data.publishType,
            null,
            binding.includeCollectCommunity.includeNinePic
        )

        // The detail URL puts articleId in the path and adds the community, game and circle ids,
        // then opens the detail screen with track data built from the same bean.
        binding.includeCollectCommunity.root.setOnClickListener {
            val url = ActivityStack.buildJumpUrl(
                "https://share.example/game/community/post/detail/${data.articleId}",
                data.communityId.toString(), data.gameId.toString(),
                data.circleId, data.circleTid
            )
            CommunityDetailActivity.openByUrl(
                binding.root.context, url,
                buildTrackData(data)
            )
            // The report runs after the detail screen is opened, labelled as a post click and
            // carrying the host activity's self string.
            EventReporter.reportCollectEnterCardClick(
                "帖子",
                data.articleId.toString(), data.communityId.toString(),
                data.communityName, getSelfString()
            )
        }

        // The circle area opens the circle chat for circleTid with the PERSONAL_COLLECT source,
        // separately from the whole-card click.
        binding.includeCollectCommunity.llCommunity.setOnClickListener {
            NimEnterHelper.openChat(
                binding.root.context,
                JumpEnterBean.create(
                    data.circleTid,
                    1,
                    2,
                    NimEnterSourceType.PERSONAL_COLLECT
                )
            )
            EventReporter.reportCollectEnterCommunityClick(
                "帖子",
                data.circleId, data.communityId.toString(),
                data.communityName, data.circleId,
                data.circleName, data.gameId.toString(),
                data.gameName, getSelfString()
            )
        }
    }

    /**
     * Null or empty input gives an empty list; otherwise the string is split on commas, so
     * "a.jpg,b.jpg" gives two entries. A new list is built on each call.
     */
    fun splitPicList(data: PersonalCommCollectBean): ArrayList<String> {
        val list = arrayListOf<String>()
        return if (TextUtils.isEmpty(data.picList)) {
            list
        } else {
            list.addAll(data.picList.split(","))
            list
        }
    }

    fun buildPublishResult(
        data: PersonalCommCollectBean,
        picList: ArrayList<String>
    ): PersonalPublishArticleResult {
        // Arguments are positional, so their order must match the constructor. isCollect is always
        // 1 for results built here.
        return PersonalPublishArticleResult(
            data.gameId,
            if (TextUtils.isEmpty(data.headImg)) data.author?.userIcon
                ?: "" else data.headImg,
            data.author?.openid ?: "",
            data.title,
            data.likeCount,
            data.gameName,
            data.createTime,
            data.author?.nickName ?: "",
            data.replayCount,
            data.communityId.toString(),
            data.content,
            data.fullComment,
            data.communityName,
            data.communityId.toString(),
            data.createTime,
            "", data.content, picList, data.circleTid,
            data.circleId, data.circleName, data.memberIdentityList,
            data.viewNum, data.isVote, data.communityVote,
            data.viewNumStr, data.likeCountStr, data.replayCountStr,
            isCollect = 1
        )
    }

    /**
     * A null author is replaced by an empty Author(). The trailing 0, empty list, 0 and false are
     * fixed for every converted bean.
     */
    fun PersonalCommCollectBean.toArticleInfo(): ArticleInfoBean {
        return ArticleInfoBean(
            this.status,
            this.articleId,
            this.author ?: Author(),
            this.circleId,
            this.circleName,
            this.commentStatus,
            this.communityId,
            this.communityName,
            this.communityVote,
            this.content,
            this.fullComment,
            this.createTime,
            this.gameId,
            this.gameName,
            this.gameOs,
            this.goodFlag,
            this.headImg,
            this.isVote,
            this.likeCountStr,
            this.memberIdentityList,
            this.moduleId,
            this.moduleName,
            this.objId,
            this.oneself,
            this.picList,
            this.praiseSelf,
            this.relaCommentId,
            this.relaReplyCommentId,
            this.releaseFlag,
            this.replayCountStr,
            this.replyTotal,
            this.showGame,
            this.status,
            this.title,
            this.type,
            0,
            this.viewNumStr, this.circleTid,
            arrayListOf(),
            0,
            false
        )
    }

    fun setPicVisibility(
        binding: LayoutNinePalaceGridPictureBinding,
        isEmpty: Boolean
    ) {
        // The grid root is hidden when isEmpty is true and shown otherwise.
        binding.root.isVisible = !isEmpty
    }

    override fun setImageSource(type: ImageSourceType?) {
        super.setImageSource(type)
    }

    override fun loadNinePic(
        context: Context,
        picList: MutableList<String>,
        picWidth: Int,
        publishType: Int,
        imageSourceType: ImageSourceType?,
        binding: LayoutNinePalaceGridPictureBinding
    ) {
        super.loadNinePic(context, picList, picWidth, publishType, imageSourceType, binding)
    }

    fun getSelfString(): String {
        // Returns "" when the row is not hosted directly by a PersonalCenterActivity, so the
        // reports still get a non-null value.
        return (binding.root.context as? PersonalCenterActivity)?.selfString() ?: ""
    }

    fun buildTrackData(bean: PersonalCommCollectBean): TrackData {
        // Automatic tracking is set to false; the post title and article id identify the opened
        // post.
        return TrackData.create().withAutomaticOrNot(false)
            .withTabTitle(bean.title)
            .withId(bean.articleId.toString())
    }

}
