package com.dalsalor.yiyuan.custom.dkplayer.component

import com.bumptech.glide.Glide
import com.dalsalor.yiyuan.databinding.VideoPrepareCardBgBinding

/**
 * Loads the image at url into the card's thumbnail.
 */
fun VideoPrepareCardBgBinding.loadThumb(url: String) {
    Glide.with(root)
        .load(url)
        .into(thumbView)
}
