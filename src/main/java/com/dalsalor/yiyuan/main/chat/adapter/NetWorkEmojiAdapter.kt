package com.dalsalor.yiyuan.main.chat.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.chart.emoji.NetworkEmojiBean
import com.bumptech.glide.Glide
import com.norteria.yiyuan.R
import app.ui.common.callback.EmojiItemCallback
import tsch.stech.qtech.util.DimenUtils

/**
 * Grid of the network emoji of one tab. A tap sends the emoji, a long press magnifies it; both go
 * to the callback. The list is stored as passed, so a caller that changes it must notify this adapter.
 */
class NetWorkEmojiAdapter(var context: Context, private var networkEmojiList: ArrayList<NetworkEmojiBean>) :
    RecyclerView.Adapter<NetWorkEmojiAdapter.EmojiHolder>() {
    private var itemCallback: EmojiItemCallback? = null

    class EmojiHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun getItemCount(): Int = networkEmojiList.size

    fun setClickListener(itemCallback: EmojiItemCallback?) {
        this.itemCallback = itemCallback
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmojiHolder {
        val size = DimenUtils.dpToPx(70, parent.context)
        val image = ImageView(parent.context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(size, size)
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
        return EmojiHolder(image)
    }

    override fun onBindViewHolder(holder: EmojiHolder, position: Int) {
        val bean = networkEmojiList[position]
        Glide.with(holder.imageView.context).load(bean.url).placeholder(R.drawable.ps_image_placeholder).into(holder.imageView)
        holder.imageView.setOnClickListener { itemCallback?.onNetworkEmojiClick(bean, position, it) }
        holder.imageView.setOnLongClickListener {
            itemCallback?.onNetworkEmojiLongClick(position, bean)
            true
        }
    }
}
