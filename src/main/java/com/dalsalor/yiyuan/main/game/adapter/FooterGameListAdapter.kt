/*
 * Base adapter for a list of games followed by one footer row. Subclasses provide createGameHolder
 * and bindGame for the game rows. This class fixes the footer at the last position and shows it
 * through PersonalFootViewHolder. setLoadState changes only the footer and rebinds just that row.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.LayoutPersonalFootBinding
import com.dalsalor.yiyuan.main.personal.adapter.viewHolder.PersonalFootViewHolder

/**
 * A tag's games, followed by a footer row showing the load state (the profile lists' states: loading, no more,
 * empty; 0 shows nothing). The tag pages give the game rows.
 */
abstract class FooterGameListAdapter<T>(private val games: ArrayList<T>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type ids: games use 1 and the footer uses 2.
     */
    private val gameType = 1
    private val footType = 2

    /**
     * Starts at 0, the state in which the footer shows nothing.
     */
    private var loadState = 0
    private var noMore = false

    fun setLoadState(state: Int) {
        // Setting the same state again skips the rebind.
        if (loadState == state) return
        loadState = state
        // With five games the footer is at index 5.
        notifyItemChanged(itemCount - 1)
    }

    fun setNoMore(noMore: Boolean) {
        this.noMore = noMore
    }

    /**
     * An empty list still has one row, the footer.
     */
    override fun getItemCount() = games.size + 1

    /**
     * True only for the last position. For example, with three games and itemCount 4, position 3
     * is the footer.
     */
    override fun getItemViewType(position: Int): Int =
        if (position + 1 >= itemCount) footType else gameType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == footType) {
            PersonalFootViewHolder(LayoutPersonalFootBinding.inflate(inflater, parent, false))
        } else {
            createGameHolder(inflater, parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The footer is recognized by its holder type, not by its position.
        if (holder is PersonalFootViewHolder) {
            holder.updateFootState(loadState, "暂无游戏~")
        } else {
            bindGame(holder, position, games[position])
        }
    }

    protected abstract fun createGameHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder

    protected abstract fun bindGame(holder: RecyclerView.ViewHolder, position: Int, game: T)
}
