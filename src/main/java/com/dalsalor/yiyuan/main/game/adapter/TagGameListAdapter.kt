package com.dalsalor.yiyuan.main.game.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.category.CategoryGameBean
import com.dalsalor.yiyuan.databinding.GameInfoTagGameItemBinding
import com.dalsalor.yiyuan.databinding.LayoutPersonalFootBinding
import com.dalsalor.yiyuan.main.game.adapter.viewholder.GameInfoTagGameViewHolder
import com.dalsalor.yiyuan.main.personal.adapter.viewHolder.PersonalFootViewHolder

/**
 * The games of one tag, followed by a footer row showing the load state (the profile lists'
 * states: loading, no more, empty; 0 shows nothing).
 */
class TagGameListAdapter(
    private val games: ArrayList<CategoryGameBean>,
    private val tagId: String,
    private val tagName: String,
    private val activity: Activity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val gameType = 1
    private val footType = 2

    private var loadState = 0
    private var noMore = false

    fun setLoadState(state: Int) {
        if (loadState == state) return
        loadState = state
        notifyItemChanged(itemCount - 1)
    }

    fun setNoMore(noMore: Boolean) {
        this.noMore = noMore
    }

    override fun getItemCount() = games.size + 1

    override fun getItemViewType(position: Int): Int =
        if (position + 1 >= itemCount) footType else gameType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == footType) {
            PersonalFootViewHolder(LayoutPersonalFootBinding.inflate(inflater, parent, false))
        } else {
            GameInfoTagGameViewHolder(GameInfoTagGameItemBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PersonalFootViewHolder -> holder.updateFootState(loadState, "暂无游戏~")
            is GameInfoTagGameViewHolder -> holder.bind(activity, tagId, tagName, position, games[position])
        }
    }
}
