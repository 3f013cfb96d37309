/*
 * Fills the apply form's header from a WelfareApplyHeaderBean: the title, the game name, the game
 * icon loaded by Glide, and one generated label per tag.
 */
package com.dalsalor.yiyuan.main.welfare2.apply.adapter.view_holder.main

import android.view.Gravity
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dalsalor.yiyuan.bean.welfare2.apply.WelfareApplyHeaderBean
import com.dalsalor.yiyuan.databinding.ItemWelfareApplyHeaderBinding

internal class WelfareApplyHeaderViewHolder(
    private val binding: ItemWelfareApplyHeaderBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: WelfareApplyHeaderBean) {
        binding.tvTitle.text = data.title
        binding.tvGameName.text = data.gameName
        // Glide ties the load to this image view, so rebinding the holder replaces a pending load
        // for an earlier game.
        Glide.with(binding.ivGameIcon).load(data.gameIcon).into(binding.ivGameIcon)
        // The tag row is rebuilt on every bind, so a recycled row never keeps another welfare's tags.
        binding.llTags.removeAllViews()
        data.tags.forEach { tag ->
            val context = binding.root.context
            binding.llTags.addView(TextView(context).apply {
                text = tag.text
                gravity = Gravity.CENTER
                // textSize set this way is in sp.
                textSize = 10f
                setBackgroundResource(tag.background)
                // tag.background is a drawable resource and tag.textColor is a color resource,
                // resolved here against the row's context.
                setTextColor(ContextCompat.getColor(context, tag.textColor))
            })
        }
    }
}
