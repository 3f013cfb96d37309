/*
 * Hands every row the whole list, its position, the recent flag and the callback; the holder does
 * the binding and the tap handling. The adapter keeps only its constructor values and never
 * notifies itself, so the owner must notify after changing the list.
 */
package com.dalsalor.yiyuan.main.chat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.common.callback.EmojiDetailToggleCallback
import com.dalsalor.yiyuan.bean.chart.emoji.OnLineEmojiDetailBean
import com.dalsalor.yiyuan.databinding.EmojiSysModelItemBinding
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.SysEmojiModelItemViewHolder

/** The emoji of one tab; a tap hands the emoji on (isRecent: it came from the recently used tab). */
class SysEmojiModelItemAdapter(
    private val isRecent: Boolean,
    private val list: ArrayList<OnLineEmojiDetailBean>,
    private val callback: EmojiDetailToggleCallback?
) : RecyclerView.Adapter<SysEmojiModelItemViewHolder>() {

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SysEmojiModelItemViewHolder(EmojiSysModelItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * The holder gets the list and an index rather than a single item, so it reads the item at
     * that index from the list.
     */
    override fun onBindViewHolder(holder: SysEmojiModelItemViewHolder, position: Int) =
        holder.bind(isRecent, list, position, callback)
}
