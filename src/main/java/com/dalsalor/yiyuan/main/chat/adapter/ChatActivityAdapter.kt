/*
 * Shows a mixed list of activity items (NimQuickBean) and red envelopes (RedEnvelopeBean).
 * getItemViewType picks a view type from the item's runtime class, and onCreateViewHolder builds
 * the matching holder with its click callback. Binding dispatches on the holder's class. A
 * non-empty payload on an activity row rebinds only its join button.
 */
package com.dalsalor.yiyuan.main.chat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.chart.NimQuickBean
import com.dalsalor.yiyuan.bean.chart.RedEnvelopeBean
import com.dalsalor.yiyuan.databinding.ItemChatActivityBinding
import com.dalsalor.yiyuan.databinding.ItemChatActivityRedPacketBinding
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.ChatActivityViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.ChatActivityViewRedPacketHolder

/**
 * 按需处理不同的数据类型
 */
class ChatActivityAdapter(
    private val dataList: List<Any>,
    private val onRedPacketClick: (RedEnvelopeBean, ChatActivityViewRedPacketHolder.ActionButtonState) -> Unit,
    private val onActivitySignUp: (NimQuickBean) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    
    companion object {
        private const val TYPE_ACTIVITY_SINGLE = 0
        private const val TYPE_ACTIVITY_MULTIPLE = 1
    }

    override fun getItemCount(): Int = dataList.size

    /**
     * Other item classes fall to RecyclerView's default type 0, the same value as
     * TYPE_ACTIVITY_SINGLE.
     */
    override fun getItemViewType(position: Int): Int {
        return when (dataList[position]) {
            is NimQuickBean -> TYPE_ACTIVITY_SINGLE
            is RedEnvelopeBean -> TYPE_ACTIVITY_MULTIPLE
            else -> super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ChatActivityViewHolder -> holder.bind(dataList[position] as NimQuickBean)
            is ChatActivityViewRedPacketHolder -> holder.bind(dataList[position] as RedEnvelopeBean)
        }
    }

    /**
     * Only TYPE_ACTIVITY_MULTIPLE builds a red-packet holder. Every other view type gets the
     * activity holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_ACTIVITY_MULTIPLE -> {
                val binding = ItemChatActivityRedPacketBinding.inflate(inflater, parent, false)
                ChatActivityViewRedPacketHolder(binding, onRedPacketClick)
            }

            else -> {
                val binding = ItemChatActivityBinding.inflate(inflater, parent, false)
                ChatActivityViewHolder(binding, onActivitySignUp)
            }
        }
    }

    /**
     * Any non-null first payload on an activity row redraws only the join button and skips a full
     * rebind. An empty payload list, or a red-packet row, goes to the base method, which does the
     * full two-argument bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (holder is ChatActivityViewHolder && payloads.firstOrNull() != null) {
            // 只更新 bindJoinButton 部分
            holder.bindJoinButton(dataList[position] as NimQuickBean)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }
}
