/*
 * Shows reserve gifts as items made of an icon loaded with Glide and a content text. Each item is
 * forced to a third of the screen width left after spacing.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.details.GameReserveGiftInfo
import com.dalsalor.yiyuan.databinding.ItemGiftContentBinding
import com.bumptech.glide.Glide
import tsch.stech.qtech.util.DimenUtils

class GiftContentAdapter(private val giftItems: List<GameReserveGiftInfo.ContentExtendList>) : RecyclerView.Adapter<GiftContentAdapter.Holder>() {
    class Holder(val binding: ItemGiftContentBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return giftItems.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(ItemGiftContentBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Three items share the screen width minus 72dp of spacing
        val width = (DimenUtils.getScreenWidth(holder.binding.root.context) - DimenUtils.dpToPx(holder.binding.root.context, 72)) / 3
        // Overwrites the inflated width on every bind, so the width set in the layout file has no
        // effect.
        holder.binding.root.layoutParams.width = width
        val item = giftItems[position]
        Glide.with(holder.binding.root.context).load(item.giftIconExtend).into(holder.binding.giftIcon)
        holder.binding.giftContent.text = item.giftContentExtend
    }
}
