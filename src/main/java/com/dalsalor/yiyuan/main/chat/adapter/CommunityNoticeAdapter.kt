/*
 * Lists community notices, one ItemCommunityNoticeBinding row each, and a row click opens the
 * notice's link and then reports the click. The optional SwapCommentBean is used only in that
 * report. Each click builds fresh track data that names the chat community fragment and this
 * adapter as its source.
 */
package com.dalsalor.yiyuan.main.chat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.chart.SwapCommentBean
import com.dalsalor.yiyuan.bean.chart.community.CommunityNotice
import com.dalsalor.yiyuan.databinding.ItemCommunityNoticeBinding
import com.dalsalor.yiyuan.main.chat.fragment.ChatCommunityFragment
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import app.base.feature.chat.ui.helper.CommunityReporter
import app.core.common.util.ext.DimenUtils
import app.core.common.util.ext.ViewClickUtils
import tsch.stech.sq.analytics.ClickTracker

class CommunityNoticeAdapter(
    private val commentBean: SwapCommentBean?,
    private val data: List<CommunityNotice>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns only CommunityNoticeViewHolder
        // instances.
        holder as CommunityNoticeViewHolder
        val item = data[position]
        holder.binding.setNotice(item)
        val context = holder.binding.root.context
        // The click handler and an extra size of 8 dp, converted to pixels for this context, go to
        // ViewClickUtils. The handler captures this row's notice, so each row opens its own link.
        ViewClickUtils.expandClickAreaLater(
            holder.binding.root,
            { onNoticeClick(context, item, this, it) },
            extraSize = tsch.stech.qtech.util.DimenUtils.dpToPx(context, 8)
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            RecyclerView.ViewHolder {
        val binding = ItemCommunityNoticeBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return CommunityNoticeViewHolder(binding)
    }

    private fun getTrackData(): TrackData {
        return TrackData.FACTORY.create(
            ChatCommunityFragment::class.java.simpleName,
            CommunityNoticeAdapter::class.java.simpleName
        )
    }

    companion object {
        /**
         * Kept in the companion and given the adapter as an argument, through which it reaches
         * commentBean and getTrackData. It jumps using the notice's link type, URL and subject
         * type before it reports the click.
         */
        private fun onNoticeClick(
            context: Context,
            notice: CommunityNotice,
            adapter: CommunityNoticeAdapter,
            view: View?
        ) {
            ClickTracker.jumpByLink(
                context,
                notice.linkType,
                notice.jumpurl,
                notice.subjectType,
                adapter.getTrackData()
            )
            CommunityReporter.reportNoticeClick(adapter.commentBean, notice)
        }
    }
}
