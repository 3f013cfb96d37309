package com.dalsalor.yiyuan.main.game.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.ui.common.callback.IndicatorCallback
import com.dalsalor.yiyuan.bean.game.GameInfoIndicatorBean
import com.dalsalor.yiyuan.databinding.LayoutGameinfoBannerIndicatorBinding

/** One dot of the banner indicator; a tap hands its item to the callback. */
class GameInfoIndicatorViewHolder(val binding: LayoutGameinfoBannerIndicatorBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(bean: GameInfoIndicatorBean, listener: IndicatorCallback) {
        binding.indicator = bean
        binding.root.setOnClickListener { listener.onIndicator(bean) }
    }
}
