/*
 * Wraps a playing-icon item binding in BaseViewHolder and exposes it again as binding.
 */
package com.dalsalor.yiyuan.main.game.adapter.viewholder

import com.dalsalor.yiyuan.databinding.ItemPlayingIconBinding
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.BaseViewHolder

class FloatGameIconViewHolder(binding:ItemPlayingIconBinding): BaseViewHolder(binding) {
    val binding = binding

}
