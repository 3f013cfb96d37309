/*
 * Holds one recharge-game row and only exposes its binding, so callers fill the row's views
 * directly.
 */
package com.dalsalor.yiyuan.main.user.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.databinding.ItemRechargeGameBinding

class PlayGameRechargeViewHolder(private val binding: ItemRechargeGameBinding): RecyclerView.ViewHolder(binding.root) {
    fun getBinding() = binding

}
