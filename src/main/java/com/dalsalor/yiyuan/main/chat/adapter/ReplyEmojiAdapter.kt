package com.dalsalor.yiyuan.main.chat.adapter

import android.annotation.SuppressLint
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
 * The emoji-reply strip under a chat message. itemType 0 rows are the replies, 1 the show-more row,
 * 2 the add-reply button and 3 the community reply button. A row with hasGone is not shown
 * (EmojiReplyRecycleView marks the replies that overflow its lines and turns the show-more row on).
 * isExpanded is the collapsing mode: once the show-more row is clicked every reply is shown.
 */
class ReplyEmojiAdapter(
    val items: ArrayList<ReplyOfMessageList>,
    private val bubbleFontColor: Int?,
    private val message: IMMessage,
    private var isExpanded: Boolean,
    private val listener: ReplyEmojiClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** After a show-more click: every reply is shown again and the show-more row goes. */
    @SuppressLint("NotifyDataSetChanged")
    fun refreshExpandState() {
        isExpanded = false
        items.forEach {
            if (it.itemType == 0) it.hasGone = false
            if (it.itemType == 1) it.hasGone = true
        }
        notifyDataSetChanged()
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
        when (holder) {
            is ReplyEmojiViewHolder -> {
                holder.bind(item, bubbleFontColor)
                holder.itemView.visibility = if (item.hasGone) View.GONE else View.VISIBLE
                holder.itemView.setOnClickListener { listener.clickEmoji(item) }
            }
            is ReplyLoadMoreEmojiViewHolder -> {
                holder.itemView.visibility = if (isExpanded && !item.hasGone) View.VISIBLE else View.GONE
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
