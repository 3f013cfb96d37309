package com.dalsalor.yiyuan.main.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.details.RecomTopResult
import com.dalsalor.yiyuan.databinding.ItemRecommendFocusGameBinding
import com.dalsalor.yiyuan.main.home.adapter.viewholder.RecommendFocusGameViewHolder

/**
 * The followed-game block of the recommend header: a row per key game of the top result. The
 * row's content opens the game itself; a tap elsewhere on the row goes to [clickListener].
 */
class RecommendFocusAdapter(
    private val context: Context,
    private val list: List<RecomTopResult.KeygameVoBean>,
    parent: RecommendListAdapter,
    private val clickListener: OnFocusGameClickListener?
) : RecyclerView.Adapter<RecommendFocusGameViewHolder>() {

    fun interface OnFocusGameClickListener {
        fun onFocusGameClick(view: View, position: Int, bean: RecomTopResult.KeygameVoBean)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendFocusGameViewHolder {
        return RecommendFocusGameViewHolder(
            ItemRecommendFocusGameBinding.inflate(LayoutInflater.from(context), parent, false)
        )
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: RecommendFocusGameViewHolder, position: Int) {
        val item = list[position]
        holder.bind(item)
        holder.itemView.setOnClickListener { clickListener?.onFocusGameClick(it, position, item) }
    }
}
