package com.dalsalor.yiyuan.main.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.details.RecomTopResult
import com.dalsalor.yiyuan.databinding.ItemRecommendFocusGameBinding
import com.dalsalor.yiyuan.main.home.adapter.viewholder.RecommendFocusGameViewHolder

/** The followed-game block of the recommend header: one row, the top result's key game. */
class RecommendFocusAdapter(private val top: RecomTopResult?) : RecyclerView.Adapter<RecommendFocusGameViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendFocusGameViewHolder {
        return RecommendFocusGameViewHolder(
            ItemRecommendFocusGameBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int = if (top?.keygameVo == null) 0 else 1

    override fun onBindViewHolder(holder: RecommendFocusGameViewHolder, position: Int) {
        holder.bind(top?.keygameVo)
    }
}
