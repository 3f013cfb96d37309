/*
 * Shows one landscape banner image. bind sets the container height, loads the URL through
 * GlideImageEngine, and reports taps to the callback with the URL and the given int. The holder
 * also keeps a lastSelected flag and reads its place and the item total from its bound adapter.
 */
package com.dalsalor.yiyuan.main.game.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.LayoutGameInfoLandBannerImgBinding
import app.ui.common.callback.ClickCallback
import tsch.stech.sq.analytics.GlideImageEngine

class GameInfoBannerLandsViewHolder(
    var binding: LayoutGameInfoLandBannerImgBinding
) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        int: Int,
        imgUrlString: String,
        imgHeight: Int,
        clickCallback: ClickCallback?
    ) {
        // Set on every bind so that a recycled row takes the height passed for this image.
        binding.bannerLayout.layoutParams.height = imgHeight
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

    /**
     * Returns 0 while the holder has no bound adapter.
     */
    fun totalCount(): Int = bindingAdapter?.itemCount ?: 0
}
