/*
 * Shows a game's tags in two layouts: a tag whose type is 0 uses the rank layout, and every other
 * tag uses the normal one. Both kinds are bound with the game id and name held by the adapter.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.game.GameInfoTagBean
import com.dalsalor.yiyuan.databinding.LayoutGameInfoNormalTagBinding
import com.dalsalor.yiyuan.databinding.LayoutGameInfoRankTagBinding
import com.dalsalor.yiyuan.main.game.adapter.viewholder.GameInfoNormalTagViewHolder
import com.dalsalor.yiyuan.main.game.adapter.viewholder.GameInfoRankTagViewHolder

class GameInfoTagAdapter(private var tagList: ArrayList<GameInfoTagBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Serves both as the view type id and as the tag type value that marks a rank tag, so the two
     * must stay equal.
     */
    private var rankType = 0
    private val normalType = 1

    private var gameId = "0"
    private var gameName = ""

    override fun getItemCount(): Int = tagList.size

    override fun getItemViewType(position: Int): Int {
        // A tag of type 0 gives view type 0, and a type of 1, 2 or any other value gives 1.
        return if (tagList[position].type == rankType) {
            rankType
        } else {
            normalType
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder class, created in onCreateViewHolder from the same view type, decides which
        // bind runs; executePendingBindings applies the bound data before the row is shown.
        if (holder is GameInfoRankTagViewHolder) {
            holder.bind(tagList[position], gameId, gameName)
            holder.binding.executePendingBindings()
        } else if (holder is GameInfoNormalTagViewHolder) {
            holder.bind(tagList[position], gameId, gameName)
            holder.binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == rankType) {
            val binding = LayoutGameInfoRankTagBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            GameInfoRankTagViewHolder(binding)
        } else {
            val binding = LayoutGameInfoNormalTagBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            GameInfoNormalTagViewHolder(binding)
        }
    }


    fun setGameInfo(gameId: String, gameName: String) {
        this.gameId = gameId
        this.gameName = gameName
    }

}
