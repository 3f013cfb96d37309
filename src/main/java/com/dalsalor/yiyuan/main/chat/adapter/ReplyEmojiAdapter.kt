package com.dalsalor.yiyuan.main.chat.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.chart.ReplyOfMessageList
import com.dalsalor.yiyuan.databinding.NimItemReplyAddEmojiBinding
import com.dalsalor.yiyuan.databinding.NimItemReplyEmojiBinding
import com.dalsalor.yiyuan.databinding.NimItemReplyLoadEmojiBinding
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.ReplyAddEmojiViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.ReplyEmojiViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.ReplyLoadMoreEmojiViewHolder
import com.netease.nimlib.sdk.msg.model.IMMessage
import lib.common.module.chat.reply.listener.ReplyEmojiClickListener

/**
 * The emoji-reply strip under a chat message. itemType 0 rows are the replies, 1 the fold row
 * (hasGone = folded), 2 the add-reply button and 3 the community reply button. While not expanded
 * the fold row is hidden; while folded the replies marked hasGone are hidden.
 */
class ReplyEmojiAdapter(
    val items: ArrayList<ReplyOfMessageList>,
    private val bubbleFontColor: Int?,
    private val message: IMMessage,
    private var isExpanded: Boolean,
    private val listener: ReplyEmojiClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** After a fold click the strip counts as collapsed: the fold row is hidden. */
    fun refreshExpandState() {
        isExpanded = false
        val index = items.indexOfFirst { it.itemType == 1 }
        if (index >= 0) notifyItemChanged(index)
    }

    override fun getItemViewType(position: Int): Int = items[position].itemType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> ReplyEmojiViewHolder(NimItemReplyEmojiBinding.inflate(inflater, parent, false))
            1 -> ReplyLoadMoreEmojiViewHolder(NimItemReplyLoadEmojiBinding.inflate(inflater, parent, false))
            else -> ReplyAddEmojiViewHolder(NimItemReplyAddEmojiBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val folded = items.firstOrNull { it.itemType == 1 }?.hasGone ?: false
        when (holder) {
            is ReplyEmojiViewHolder -> {
                holder.bind(item, bubbleFontColor)
                holder.itemView.visibility = if (folded && item.hasGone) View.GONE else View.VISIBLE
                holder.itemView.setOnClickListener { listener.clickEmoji(item) }
            }
            is ReplyLoadMoreEmojiViewHolder -> {
                holder.itemView.visibility = if (isExpanded) View.VISIBLE else View.GONE
                holder.itemView.setOnClickListener { listener.clickFold() }
            }
            else -> holder.itemView.setOnClickListener { listener.clickReply() }
        }
        holder.itemView.setOnLongClickListener {
            listener.longClick()
            true
        }
    }

    override fun getItemCount(): Int = items.size
}
