/*
 * Shows guess-game cards in a RecyclerView. ListAdapter diffs each submitted list against the
 * previous one with CommonDiffCallback, and onBindViewHolder passes the item at each position to
 * the holder's bind.
 */
package com.dalsalor.yiyuan.main.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.databinding.ItemRecommendGuessGameBinding
import com.dalsalor.yiyuan.main.home.adapter.viewholder.RecommendGuessGameViewHolder
import com.dalsalor.yiyuan.utils.adapter.CommonDiffCallback

class RecommendGuessGameAdapter(
    private val onItemClick: (RecommendResultBean.CardGameListBean) -> Unit
) : ListAdapter<RecommendResultBean.CardGameListBean, RecommendGuessGameViewHolder>(CommonDiffCallback<RecommendResultBean.CardGameListBean>()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendGuessGameViewHolder {
        val binding = ItemRecommendGuessGameBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Every holder gets the same onItemClick lambda, so click handling is supplied once when
        // the holder is created, not again on each bind.
        return RecommendGuessGameViewHolder(binding, onItemClick)
    }

    override fun onBindViewHolder(holder: RecommendGuessGameViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
