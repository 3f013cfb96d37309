/*
 * Binds one of the user's published community posts in a list: the shared community layout, a
 * picture grid, an optional vote block, a bottom gap and click handling. Tapping the detail view
 * (debounced) or the card root goes through jumpToDetail, which builds a tracking record, opens
 * the post detail by URL and then reports a card-entry event. The callback view instead hands the
 * post back to the caller.
 */
package com.dalsalor.yiyuan.main.personal.adapter.viewHolder

import android.view.View
import android.widget.Checkable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.bean.personal.PersonalPublishArticleResult
import com.dalsalor.yiyuan.databinding.ItemPersonalArticleBinding
import com.dalsalor.yiyuan.main.community.activity.CommunityDetailActivity
import com.dalsalor.yiyuan.main.community.adapter.viewholder.BaseCommunityPicLogic
import com.dalsalor.yiyuan.main.community.helper.CommunityVoteHelper
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.personal.activity.PersonalCenterActivity

import tsch.stech.qtech.util.ActivityStack
import tsch.stech.qtech.util.DimenUtils
import tsch.stech.qtech.visibility.clickTime
import tsch.stech.sq.analytics.EventReporter

class PersonalPublicArticleViewHolder(val binding: ItemPersonalArticleBinding)
    : RecyclerView.ViewHolder(binding.root),
    PersonalBaseCommunityLogic,
    BaseCommunityPicLogic {

    fun bindArticle(
        dataBean: PersonalPublishArticleResult, hideBottomSpace: Boolean,
        callback: ((PersonalPublishArticleResult) -> Unit)?
    ) {
        // The post is assigned to the included layout's data-binding variable before the item,
        // pictures and vote are bound.
        binding.includeCommunityLayout.publishResult = dataBean
        val baseLayoutBinding = binding.includeCommunityLayout
        bindCommunityItem(baseLayoutBinding, dataBean, dataBean.picLists)
        val statusSpaceWidth = DimenUtils.dip2px(binding.root.context, 32)
        loadNinePic(
            binding.root.context,
            dataBean.picLists,
            statusSpaceWidth,
            dataBean.publishType,
            null,
            baseLayoutBinding.includeNinePic
        )
        // The vote block is bound only when isVote equals exactly 1; any other value skips it.
        if (dataBean.isVote == 1) {
            CommunityVoteHelper.bindVote(
                binding.root.context,
                baseLayoutBinding.includeVote,
                dataBean.communityVote, null
            )
        }
        baseLayoutBinding.callbackView.setOnClickListener {
            callback?.invoke(dataBean)
        }
        // GONE rather than INVISIBLE, so a hidden gap takes no layout space.
        binding.gap.visibility = if (hideBottomSpace) View.GONE else View.VISIBLE
        // The detail view gets an 800 ms debounce so a double tap opens the detail once, while the
        // root click below opens it with no debounce.
        baseLayoutBinding.detailView.setOnClickListener(DebouncedClickListener(baseLayoutBinding.detailView, 800, this, dataBean))
        baseLayoutBinding.root.setOnClickListener {
            jumpToDetail(dataBean)
        }
    }

    fun getSelfString(): String {
        // Falls back to an empty string when the holder's context is not a PersonalCenterActivity.
        return (binding.root.context as? PersonalCenterActivity)?.selfString() ?: ""
    }

    fun buildTrackData(dataBean: PersonalPublishArticleResult): TrackData {
        // The tracking record carries the post title as tab title and commentId as id.
        return TrackData.FACTORY.create().withDefaults().withTabTitle(dataBean.title).withId(dataBean.commentId)
    }

    fun jumpToDetail(dataBean: PersonalPublishArticleResult) {
        val trackData = buildTrackData(dataBean)
        // The detail URL is keyed by commentId. Community, game and circle ids are appended by
        // ActivityStack.buildJumpUrl.
        val url = ActivityStack.buildJumpUrl(
            "https://share.portal.example/game/community/post/detail/${dataBean.commentId}",
            dataBean.communityId,
            dataBean.gameId.toString(),
            dataBean.circleId,
            dataBean.circleTid
        )
        // The detail screen is opened before the entry event is reported, and both use fields of
        // the same post.
        CommunityDetailActivity.openByUrl(binding.root.context, url, trackData)
        EventReporter.reportProfileCommunityCardEnter(
            dataBean.communityId, dataBean.communityName, dataBean.commentId,
            dataBean.circleId, dataBean.circleName, getSelfString()
        )
    }

    /**
     * Ignores repeated clicks on [targetView] within [intervalMillis]; Checkable views always pass.
     */
    class DebouncedClickListener(
        private val targetView: View, private val intervalMillis: Long,
        private val holder: PersonalPublicArticleViewHolder,
        private val dataBean: PersonalPublishArticleResult
    ) : View.OnClickListener {

        override fun onClick(v: View) {
            // The last click time is kept on the view itself through clickTime, so it survives the
            // new listener each bind creates for the same view.
            val currentTimeMillis = System.currentTimeMillis()
            val lastClickTime = targetView.clickTime
            // With 800 ms, clicks at 1000 and 1500 ms let only the first through (500 ≤ 800), and
            // a click at 1900 ms passes (900 > 800); a Checkable view passes every time.
            if (currentTimeMillis - lastClickTime > intervalMillis ||
                targetView is Checkable
            ) {
                targetView.clickTime = currentTimeMillis
                targetView as TextView
                holder.jumpToDetail(dataBean)
            }
        }
    }
}
