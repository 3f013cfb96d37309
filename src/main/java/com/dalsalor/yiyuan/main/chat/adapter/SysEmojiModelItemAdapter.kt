package com.dalsalor.yiyuan.main.chat.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.ui.common.callback.EmojiDetailToggleCallback
import com.bumptech.glide.Glide
import com.dalsalor.yiyuan.bean.chart.emoji.OnLineEmojiDetailBean
import tsch.stech.qtech.util.DimenUtils

/** The emoji of one tab, 27dp each; a tap hands the emoji on (isRecent: it came from the recently used tab). */
class SysEmojiModelItemAdapter(
    private val isRecent: Boolean,
    private val list: List<OnLineEmojiDetailBean>,
    private val callback: EmojiDetailToggleCallback?
) : RecyclerView.Adapter<SysEmojiModelItemAdapter.Holder>() {

    class Holder(val image: ImageView) : RecyclerView.ViewHolder(image)

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val size = DimenUtils.dpToPx(parent.context, 27)
        val image = ImageView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(size, size)
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
        return Holder(image)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val bean = list[position]
        holder.image.contentDescription = bean.emojiCommonLabel
        Glide.with(holder.image).load(bean.emojiCommonUrl).into(holder.image)
        holder.image.setOnClickListener { callback?.onEmojiDetailToggle(bean, isRecent) }
    }
}
