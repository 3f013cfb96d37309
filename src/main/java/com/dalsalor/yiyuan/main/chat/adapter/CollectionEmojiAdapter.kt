/*
 * Shows collected emoji beans in a RecyclerView, one CollectionEmojiItemBinding row each. Each
 * bind passes the row's position, its bean and the current callback to the view holder, which does
 * the drawing and handles clicks.
 */
package com.dalsalor.yiyuan.main.chat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.dalsalor.yiyuan.bean.chart.emoji.CollectEmojiBean
import com.dalsalor.yiyuan.databinding.CollectionEmojiItemBinding
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.CollectionEmojiViewHolder
import app.ui.common.callback.EmojiItemCallback

class CollectionEmojiAdapter(var context: Context, private var networkEmojiList: ArrayList<CollectEmojiBean>) : androidx.recyclerview.widget.RecyclerView.Adapter<CollectionEmojiViewHolder>() {
    /**
     * Null until setClickListener is called. Rows bound before then get null and see a later
     * callback only once they are bound again.
     */
    private var itemCallback: EmojiItemCallback? = null

    override fun getItemCount(): Int {
        return networkEmojiList.size
    }

    fun setClickListener(itemCallback: EmojiItemCallback?) {
        this.itemCallback = itemCallback
    }

    override fun onBindViewHolder(holder: CollectionEmojiViewHolder, position: Int) {
        holder.bind(position, networkEmojiList[position], itemCallback)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CollectionEmojiViewHolder {
        return CollectionEmojiViewHolder(CollectionEmojiItemBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

}
