/*
 * Pages reply items into a RecyclerView and picks a row kind from each item's
 * pagingInsertModelType: 1 gives an empty-style head row, 2 a header row, and anything else an
 * ordinary reply. Both head kinds share one expanded flag kept in this adapter, flipped on tap and
 * reported through headToggleListener. Reply rows receive the reply callback, tracking data and
 * listeners at bind time. A bind that carries payloads only refreshes a reply row's highlight
 * instead of doing a full rebind.
 */
package com.dalsalor.yiyuan.main.community.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import com.dalsalor.yiyuan.databinding.ItemCommunityHeaderLayoutBinding
import com.dalsalor.yiyuan.databinding.ItemCommunityReplyLayoutBinding
import com.dalsalor.yiyuan.main.community.adapter.viewholder.CommunityReplyEmptyHeadViewHolder
import com.dalsalor.yiyuan.main.community.adapter.viewholder.CommunityReplyHeadViewHolder
import com.dalsalor.yiyuan.main.community.adapter.viewholder.CommunityReplyViewHolder
import com.dalsalor.yiyuan.main.community.diff.CommunityReplyDiff
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import app.base.core.feature.community.module.ReplyCallback
import tsch.stech.qtech.util.LoginHelper
import tsch.stech.qtech.visibility.singleClick

class CommunityReplyAdapter : PagingDataAdapter<CommunityBeanPaging,RecyclerView.ViewHolder>(CommunityReplyDiff()) {

    companion object{
        // 浮层
        private const val TYPE_FLOATING = 1
        // Header
        private const val TYPE_HEADER = 2
    }

    // 埋点上报数据
    var trackData: TrackData? = null

    /**
     * Copied onto each reply holder's moreListener at every bind, so a new value reaches only rows
     * bound after it is set.
     */
    var replyCallback: ReplyCallback? = null

    var headToggleListener: ((Int)->Unit)? = null

    /**
     * Defaults to a no-op, so callers need not set it before items arrive.
     */
    var itemChildReplyClickListener: (CommunityDetailReplyBean)->Unit = {}

    var itemClickListener: (CommunityDetailReplyBean)->Unit = {}

    /**
     * Kept in the adapter rather than the holder, so the state survives holder recycling; both
     * head kinds read and flip this same flag.
     */
    private var headExpanded = true

    override fun getItemViewType(position: Int): Int {
        // A null item, such as a not-yet-loaded paging placeholder, has no type and falls through
        // to 0, the reply row.
        return when(getItem(position)?.pagingInsertModelType){
            1 -> TYPE_FLOATING
            2 -> TYPE_HEADER
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder,position: Int,) {
        // Placeholders are left unbound, so a recycled holder keeps what it last showed until the
        // real item arrives.
        val commentPaging = getItem(position) ?: return
        when(holder){
            is CommunityReplyHeadViewHolder -> holder.bind(headExpanded){
                // The flag flips before the listener runs, so a tap on an expanded head collapses
                // it and reports 1.
                headExpanded = !headExpanded
                // 展开时回调 0，收起时回调 1
                headToggleListener?.invoke(if (headExpanded) 0 else 1)
            }
            is CommunityReplyEmptyHeadViewHolder -> holder.bind(headExpanded){
                headExpanded = !headExpanded
                headToggleListener?.invoke(if (headExpanded) 0 else 1)
            }
            is CommunityReplyViewHolder -> {
                holder.moreListener = replyCallback
                holder.bind(commentPaging, trackData, itemChildReplyClickListener)
                // Re-registered on every bind, so the lambda captures this position's item and not
                // the one the recycled view held before.
                holder.itemView.singleClick(800L) {
                    // The item click runs only when requireLogin returns true.
                    if (LoginHelper.requireLogin(holder.itemView.context))
                        itemClickListener(commentPaging.replyBean)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Types 1 and 2 inflate the same header layout but use different holders; every other type
        // becomes a reply row.
        return when(viewType){
            TYPE_FLOATING -> {
                val binding = ItemCommunityHeaderLayoutBinding.inflate(inflater,parent,false)
                CommunityReplyEmptyHeadViewHolder(binding)
            }
            TYPE_HEADER -> {
                val binding = ItemCommunityHeaderLayoutBinding.inflate(inflater,parent,false)
                CommunityReplyHeadViewHolder(binding)
            }
            else -> {
                val binding = ItemCommunityReplyLayoutBinding.inflate(inflater,parent,false)
                CommunityReplyViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val itemData = getItem(position) ?: return
        // A non-empty payload on a reply row calls only bindHighlighted and skips the click setup.
        // A head row, or an empty payload, goes to the super call, which leads on to the
        // two-argument full bind.
        if(payloads.isNotEmpty() && holder is CommunityReplyViewHolder){
            holder.moreListener = replyCallback
            holder.bindHighlighted(itemData, itemChildReplyClickListener)
        }else{
            super.onBindViewHolder(holder, position, payloads)
        }
    }
}
