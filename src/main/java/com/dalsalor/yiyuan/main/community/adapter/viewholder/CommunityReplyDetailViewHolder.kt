/*
 * Binds one reply of a thread through SpanFactory, which fills the author row, the content, the
 * pictures and the bottom bar. The full bind ends with the same bottom-bar step that the adapter
 * can call alone when only likes, counts or the highlight change. The callback must be set before
 * either bind, because SpanFactory receives it at bind time.
 */
package com.dalsalor.yiyuan.main.community.adapter.viewholder

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.base.core.feature.community.module.ReplyCallback
import app.base.core.feature.community.module.SpanFactory
import com.dalsalor.yiyuan.main.community.helper.*
import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import com.dalsalor.yiyuan.databinding.CommunityReplyUserInfoLayoutBinding
import com.dalsalor.yiyuan.databinding.ItemCommunityReplyFloorDetailLayoutBinding
import com.dalsalor.yiyuan.main.community.helper.CommunityDetailGioHelper
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.norteria.yiyuan.R

/** One reply in a reply thread: author row, text, pictures and bottom bar. */
class CommunityReplyDetailViewHolder(
    private val binding: ItemCommunityReplyFloorDetailLayoutBinding,
    private val trackData: TrackData?
) : RecyclerView.ViewHolder(binding.root) {

    /** Set by the adapter before each bind. */
    var callback: ReplyCallback? = null

    /**
     * The author views sit inside the row's own root, so they are bound from that root once, on
     * first use, and the binding is reused on every later bind.
     */
    private val userBinding by lazy { CommunityReplyUserInfoLayoutBinding.bind(binding.root) }

    fun bindData(item: CommunityBeanPaging, position: Int) {
        val reply = item.replyBean
        SpanFactory.bindReply(reply, userBinding, callback, trackData)
        // The more-menu button reports the whole paging item together with the chosen entry type
        // to the callback.
        SpanFactory.bindUserInfo(item, userBinding) { type -> callback?.onMoreLoaded(item, type) }
        // The content view is shown only when getContentText produced non-empty text for this
        // reply.
        binding.tvContent.isVisible = SpanFactory.getContentText(binding.tvContent, reply).isNotEmpty()
        SpanFactory.bindPics(
            reply.picList, binding.rvReplyPic,
            CommunityDetailGioHelper.getImageSourceType(reply.articleId.toString(), 2)
        )
        bindToolButtons(item, position)
    }

    /** Only the bottom bar and the jump's highlight, for a like, reply count or highlight that changed. */
    fun bindToolButtons(item: CommunityBeanPaging, position: Int) {
        SpanFactory.bindToolButtons(item.replyBean, binding.includeBottom, callback)
        // A color of 0 is fully transparent, so a recycled row that is no longer highlighted loses
        // the highlight color.
        binding.root.setBackgroundColor(if (item.replyBean.highlightBg) ResExpFun.getColor(R.color.color_point_to_comment) else 0)
    }
}
