package com.dalsalor.yiyuan.main.game.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.LayoutGameInfoPortraitBannerBinding
import app.ui.common.callback.ClickCallback
import tsch.stech.sq.analytics.GlideImageEngine

/** A portrait banner image; like the landscape one, a tap reports its URL and position. */
class GameInfoBannerPortraitViewHolder(
    var binding: LayoutGameInfoPortraitBannerBinding
) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        int: Int,
        imgUrlString: String,
        imgHeight: Int,
        clickCallback: ClickCallback?
    ) {
        binding.root.layoutParams.height = imgHeight
        GlideImageEngine.getInstance().loadImage(binding.root.context, imgUrlString, binding.ivBanner)
        binding.root.setOnClickListener {
            clickCallback?.onStringInt(imgUrlString, int)
        }
    }

    /** Set by GameInfoImgIndexHelper on the banner that shows the last image of the gallery. */
    private var lastSelected = false

    fun setLastSelected(selected: Boolean) {
        lastSelected = selected
    }

    fun isLastSelected(): Boolean = lastSelected

    /** This banner's place in the gallery, from 1. */
    fun currentIndex(): Int = bindingAdapterPosition + 1

    fun totalCount(): Int = bindingAdapter?.itemCount ?: 0
}
