/*
 * Shows one data-bound row per game plus a single footer at position games.size. getItemCount adds
 * one, so the footer is there even when the list is empty. The footer's text and the load request
 * both depend on loadMoreEnd. Each time the footer is bound while that flag is false, it calls
 * onLoadMore. The owner is then expected to call setLoadMoreEnd once no pages remain.
 */
package com.dalsalor.yiyuan.main.user.adapter

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dalsalor.yiyuan.bean.game.GameRechargeBean
import com.dalsalor.yiyuan.databinding.ItemRechargeGameBinding
import com.dalsalor.yiyuan.main.user.adapter.viewholder.PlayGameRechargeViewHolder
import lib.common.base.adapter.loadmore.listener.OnLoadMoreListener

/**
 * The games where platform coins can be spent, three to a row, with a footer row (view type 100)
 * after them: while more pages remain, showing the footer asks the listener for the next page; once
 * loading has ended it says so.
 */
class PlayGameRechargeAdapter(private val games: List<GameRechargeBean>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var loadMoreListener: OnLoadMoreListener? = null
    /**
     * Starts false, so the first bind of the footer already asks for more.
     */
    private var loadMoreEnd = false

    class FooterHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    fun setOnLoadMoreListener(listener: OnLoadMoreListener) {
        loadMoreListener = listener
    }

    fun setLoadMoreEnd(end: Boolean) {
        loadMoreEnd = end
        // Only the footer row is rebound, because its position equals games.size.
        notifyItemChanged(games.size)
    }

    override fun getItemCount(): Int = games.size + 1

    /**
     * With three games, positions 0 to 2 are games and position 3 is the footer.
     */
    override fun getItemViewType(position: Int): Int = if (position == games.size) TYPE_FOOTER else TYPE_GAME

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_FOOTER) {
            val textView = TextView(parent.context)
            textView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            textView.gravity = Gravity.CENTER
            return FooterHolder(textView)
        }
        return PlayGameRechargeViewHolder(ItemRechargeGameBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PlayGameRechargeViewHolder -> {
                val game = games[position]
                holder.getBinding().game = game
                Glide.with(holder.itemView.context).load(game.gameIcon).into(holder.getBinding().ivGameIcon)
                holder.getBinding().executePendingBindings()
            }
            is FooterHolder -> {
                if (loadMoreEnd) {
                    holder.textView.text = "没有更多了"
                } else {
                    holder.textView.text = "加载中…"
                    // The call happens on bind, so the footer must be bound again for another
                    // request, for example through setLoadMoreEnd(false) or by scrolling it back
                    // into view.
                    loadMoreListener?.onLoadMore()
                }
            }
        }
    }

    companion object {
        const val TYPE_GAME = 0
        const val TYPE_FOOTER = 100
    }
}
