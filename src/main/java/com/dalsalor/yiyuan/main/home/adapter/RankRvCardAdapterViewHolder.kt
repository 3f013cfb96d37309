/*
 * Wraps a CardRankListLayoutBinding so a RecyclerView row keeps direct access to its bound views.
 */
package com.dalsalor.yiyuan.main.home.adapter

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.CardRankListLayoutBinding

class RankRvCardAdapterViewHolder (val binding: CardRankListLayoutBinding) : RecyclerView.ViewHolder(binding.root){
}
