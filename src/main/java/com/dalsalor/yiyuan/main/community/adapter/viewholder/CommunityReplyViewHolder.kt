/*
 * Binds one reply in a community reply list. bind() fills everything: user info, text, pictures,
 * nested replies and the bottom bar. bindHighlighted() refreshes only the more-actions header,
 * nested replies and bottom bar, then sets the highlight background. Both store the bean in
 * beanPaging first, because the private helpers read it. Set the listener before binding, because
 * its current value is handed to SpanFactory during the bind.
 */
package com.dalsalor.yiyuan.main.community.adapter.viewholder

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import com.dalsalor.yiyuan.databinding.CommunityReplyUserInfoLayoutBinding
import com.dalsalor.yiyuan.databinding.ItemCommunityReplyLayoutBinding
import com.dalsalor.yiyuan.main.community.adapter.CommunityReplyFloorAdapter
import com.dalsalor.yiyuan.main.community.helper.CommunityDetailGioHelper
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.norteria.yiyuan.R
import app.base.core.feature.community.module.ReplyCallback
import app.base.core.feature.community.module.SpanFactory
import com.dalsalor.yiyuan.main.community.helper.*

class CommunityReplyViewHolder(private val binding: ItemCommunityReplyLayoutBinding) : RecyclerView.ViewHolder(binding.root) {

    // Binds the user-info layout onto the same root view, created once per holder on first use.
    private val userBinding: CommunityReplyUserInfoLayoutBinding by lazy { CommunityReplyUserInfoLayoutBinding.bind(binding.root) }
    // Assigned at the start of both bind paths; calling the helpers earlier throws
    // UninitializedPropertyAccessException.
    private lateinit var beanPaging: CommunityBeanPaging

    // bindReply and bindBottom receive this value at bind time, so a later change only reaches the
    // more-actions callback in bindMore, which reads the field when it fires.
    internal var moreListener: ReplyCallback? = null

    fun setListener(listener: ReplyCallback?) {
        moreListener = listener
    }

    fun bind(bean: CommunityBeanPaging, trackData: TrackData?, childReplyClick: (CommunityDetailReplyBean) -> Unit) {
        this.beanPaging = bean

        // With no trackData given, falls back to one named after this class.
        SpanFactory.bindReply(beanPaging.replyBean, userBinding, moreListener, trackData ?: getTrackData())

        bindMore()

        val length = SpanFactory.getContentText(binding.tvContent, beanPaging.replyBean).length
        // Replies with empty text hide the content view instead of leaving a blank gap.
        binding.tvContent.isVisible = (length > 0)
        val thread = beanPaging.replyBean
        val picList = thread.picList
        // Uses the same arguments as the nested-reply list, so both picture lists get the same
        // image type.
        val imageType = CommunityDetailGioHelper.getImageSourceType(
            beanPaging.replyBean.articleId.toString(),
            2
        )
        SpanFactory.bindPics(picList, binding.rvReplyPic, imageType)

        bindReplyFloor(childReplyClick)
        //点赞等
        SpanFactory.bindBottom(beanPaging.replyBean, binding.includeBottom, moreListener)
    }

    /**
     * 只绑定更多操作、楼中楼和底部按钮，并按 highlightBg 设置背景色
     */
    fun bindHighlighted(bean: CommunityBeanPaging, childReplyClick: (CommunityDetailReplyBean) -> Unit) {
        this.beanPaging = bean

        bindMore()

        bindReplyFloor(childReplyClick)

        //点赞等
        SpanFactory.bindBottom(beanPaging.replyBean, binding.includeBottom, moreListener)

        // Sets transparent explicitly when highlightBg is false, so a recycled holder does not
        // keep an earlier highlight.
        binding.root.setBackgroundColor(
            if (bean.replyBean.highlightBg) ResExpFun.getColor(R.color.color_point_to_comment)
            else ResExpFun.getColor(R.color.transparent)
        )
    }

    private fun bindReplyFloor(itemClick: (CommunityDetailReplyBean) -> Unit) {
        val list = beanPaging.replyBean.replyVoList
        if (list.isEmpty()) binding.rvChildReply.isVisible = false
        else {
            // Shows at most two child replies. When replyNum exceeds 2, replayCountStr is appended
            // as a third row. For example, replyNum 5 gives two replies plus the count text;
            // replyNum 2 gives only the two replies.
            val subList = beanPaging.replyBean.replyVoList.take(2).toMutableList<Any>()
            if (beanPaging.replyBean.replyNum > 2) subList.add(beanPaging.replyBean.replayCountStr)

            binding.rvChildReply.isVisible = true
            with(binding.rvChildReply) {
                // A new layout manager and adapter are built on every bind.
                layoutManager = LinearLayoutManager(context)
                val imageType = CommunityDetailGioHelper.getImageSourceType(
                    beanPaging.replyBean.articleId.toString(),
                    2
                )
                // Any row click reports the parent replyBean, not the clicked child.
                adapter = CommunityReplyFloorAdapter(subList, imageType) {
                    itemClick.invoke(beanPaging.replyBean)
                }
            }
        }

    }

    private fun getTrackData(): TrackData {
        // Both arguments are the simple class name.
        return TrackData.FACTORY.create(
            CommunityReplyViewHolder::class.java.simpleName,
            CommunityReplyViewHolder::class.java.simpleName
        )
    }

    private fun bindMore() {
        //设置头部信息及更多操作
        SpanFactory.bindUserInfo(beanPaging, userBinding) { type ->
            moreListener?.onMoreLoaded(beanPaging, type)
        }
    }
}
