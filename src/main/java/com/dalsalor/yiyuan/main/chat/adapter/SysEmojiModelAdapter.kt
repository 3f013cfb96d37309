package com.dalsalor.yiyuan.main.chat.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.common.callback.EmojiDetailToggleCallback
import com.dalsalor.yiyuan.bean.chart.emoji.OnLineEmojiDetailBean
import com.dalsalor.yiyuan.bean.chart.emoji.SysEmojiBean
import com.dalsalor.yiyuan.databinding.EmojiSysModelListLayoutBinding
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.SysEmojiModelViewHolder

/**
 * The system emoji, one section per tab, each a grid of spanCount columns across totalWidth
 * pixels (0: the screen width less the side margins). The recently used tab shows recentList,
 * which the owner changes in place and then calls refresh.
 */
class SysEmojiModelAdapter @JvmOverloads constructor(
    private val tabs: List<SysEmojiBean>,
    private val recentList: ArrayList<OnLineEmojiDetailBean>,
    private val spanCount: Int = 8,
    private val totalWidth: Int = 0
) : RecyclerView.Adapter<SysEmojiModelViewHolder>() {

    private var callback: EmojiDetailToggleCallback? = null

    fun setCallback(callback: EmojiDetailToggleCallback?) {
        this.callback = callback
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refresh() {
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = tabs.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SysEmojiModelViewHolder =
        SysEmojiModelViewHolder(EmojiSysModelListLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: SysEmojiModelViewHolder, position: Int) {
        holder.bind(spanCount, totalWidth, tabs[position], recentList, callback)
    }
}
