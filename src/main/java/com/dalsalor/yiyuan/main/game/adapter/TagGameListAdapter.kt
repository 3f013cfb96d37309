/*
 * Footer game list for a tag. Each row is a GameInfoTagGameViewHolder bound with the activity, the
 * tag's id and name, and the row position.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.category.CategoryGameBean
import com.dalsalor.yiyuan.databinding.GameInfoTagGameItemBinding
import com.dalsalor.yiyuan.main.game.adapter.viewholder.GameInfoTagGameViewHolder

/** The games of one tag, followed by the load-state footer. */
class TagGameListAdapter(
    games: ArrayList<CategoryGameBean>,
    private val tagId: String,
    private val tagName: String,
    private val activity: Activity
) : FooterGameListAdapter<CategoryGameBean>(games) {

    override fun createGameHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder =
        GameInfoTagGameViewHolder(GameInfoTagGameItemBinding.inflate(inflater, parent, false))

    /**
     * The cast holds because createGameHolder is the only source of game rows.
     */
    override fun bindGame(holder: RecyclerView.ViewHolder, position: Int, game: CategoryGameBean) {
        (holder as GameInfoTagGameViewHolder).bind(activity, tagId, tagName, position, game)
    }
}
