/*
 * Binds one gift welfare item and sends taps on its receive button to the callback with that item.
 * Each bind replaces the listener, so a recycled row reports only its latest gift.
 */
package com.dalsalor.yiyuan.main.game.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.game.GiftWelfareBean
import com.dalsalor.yiyuan.databinding.LayoutGameGiftItemBinding
import app.ui.common.callback.GiftWelfareCallback

class GameGiftViewHolder(val binding:LayoutGameGiftItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(gw: GiftWelfareBean, callback: GiftWelfareCallback){
        binding.setGift(gw);
        binding.tvReceive.setOnClickListener {
            callback.onWelfare(gw)
        }

    }

}
