/*
 * Sizes and loads one image in a personal reply row: the image width is worked out from the screen
 * width, then Glide loads the URL with a loading placeholder.
 */
package com.dalsalor.yiyuan.main.personal.adapter.viewHolder

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.databinding.ItemPersonalReplayImageLayoutBinding
import com.dalsalor.yiyuan.main.personal.adapter.PersonalReplayImageAdapter
import com.bumptech.glide.Glide
import com.norteria.yiyuan.R

import tsch.stech.qtech.util.DimenUtils

class PersonalReplayImageViewHolder(val binding: ItemPersonalReplayImageLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * 动态更新图片宽度
     */
    fun updateImageWidth(itemCount: Int, viewType: Int) {
        // 2dp between images plus 28dp padding, and PersonalReplayImageAdapter.itemType views take
        // off another 46dp. The result is always divided by 3 whatever itemCount is; e.g. 360dp
        // screen, 3 images, other type: (360-32)/3≈109dp.
        val mergePaddingWidth = DimenUtils.dpToPx(2, binding.root.context) * (itemCount - 1) +
            DimenUtils.dpToPx(28, binding.root.context)
        val resViewType =
            if (viewType == PersonalReplayImageAdapter.itemType) mergePaddingWidth + DimenUtils.dpToPx(46, binding.root.context)
            else mergePaddingWidth
        val currentItemWidth = (DimenUtils.getScreenWidth(binding.root.context) - resViewType) / 3
        binding.imageView.layoutParams.width = currentItemWidth
    }
    fun loadImage(imageUrl: String, itemCount: Int, viewType: Int) {
        // The width is set before the load so the image view already has its final size.
        updateImageWidth(itemCount, viewType)
        Glide.with(binding.root.context)
            .load(imageUrl)
            .placeholder(R.drawable.ic_loading_placeholder)
            .into(binding.imageView)
    }
}
