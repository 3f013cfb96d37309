/*
 * Pages reply items into a single row kind, and every holder is built with the tracking data given
 * to the constructor. A full bind gives the holder the current reply callback, binds the item with
 * its position, and sets a login-gated click. A bind carrying payloads only refreshes the holder's
 * tool buttons.
 */
package com.dalsalor.yiyuan.main.community.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import com.dalsalor.yiyuan.databinding.ItemCommunityReplyFloorDetailLayoutBinding
import com.dalsalor.yiyuan.main.community.adapter.viewholder.CommunityReplyDetailViewHolder
import com.dalsalor.yiyuan.main.community.diff.CommunityReplyDiff
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import app.base.core.feature.community.module.ReplyCallback
import tsch.stech.qtech.util.LoginHelper
import tsch.stech.qtech.visibility.singleClick

class CommunityReplyDetailAdapter(
    private val trackData: TrackData?
): PagingDataAdapter<CommunityBeanPaging, CommunityReplyDetailViewHolder>(CommunityReplyDiff()) {

    /**
     * Copied onto each holder on every bind, so a change applies to rows bound afterwards.
     */
    var replyCallback: ReplyCallback? = null

    var itemClickListener:(CommunityDetailReplyBean) -> Unit = {}

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CommunityReplyDetailViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemCommunityReplyFloorDetailLayoutBinding.inflate(inflater,parent,false)
        // Tracking data is fixed per holder at creation, not passed on each bind.
        return CommunityReplyDetailViewHolder(binding,trackData)
    }

    override fun onBindViewHolder(
        holder: CommunityReplyDetailViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val item = getItem(position) ?: return
        // Any payload triggers only the tool-button refresh; the full data bind and click
        // registration are skipped. An empty payload falls through to the full two-argument bind.
        if(payloads.isNotEmpty()){
            holder.callback = replyCallback
            holder.bindToolButtons(item, position)
        }else{
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onBindViewHolder(holder: CommunityReplyDetailViewHolder, position: Int) {
        val item = getItem(position) ?: return
        holder.callback = replyCallback
        holder.bindData(item, position)
        // Set on every bind so the click uses the current item; the listener fires only when
        // requireLogin returns true.
        holder.itemView.singleClick(800L) {
            if (LoginHelper.requireLogin(holder.itemView.context))
                itemClickListener(item.replyBean)
        }
    }
}
