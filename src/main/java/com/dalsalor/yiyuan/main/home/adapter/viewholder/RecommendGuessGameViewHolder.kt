/*
 * Binds one game into a list item, loading its icon, prefixed name and tags, and replaces the
 * click listener on each bind so a tap passes the latest bound game to the callback.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.base.setTags
import com.dalsalor.yiyuan.bean.details.RecommendResultBean.CardGameListBean
import com.dalsalor.yiyuan.databinding.ItemRecommendGuessGameBinding
import app.core.common.util.ext.loadImage
class RecommendGuessGameViewHolder(
    private val binding: ItemRecommendGuessGameBinding,
    private val onItemClick: (CardGameListBean) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(
        data: CardGameListBean
    ) {
        binding.ivGameIcon.loadImage(data.gameIcon)
        binding.tvGameName.text = data.gameNamePrefix
        binding.tvGameTag.setTags(data.tagList)

        binding.root.setOnClickListener {
            onItemClick(data)
        }
    }
}
