/*
 * Lists online welfare entries, passing each row its data, its position, and the game id and name
 * held by the adapter.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.details.WelfareContent
import com.dalsalor.yiyuan.databinding.LayoutGameInfoNewOnlineWelfareItemBinding
import com.dalsalor.yiyuan.main.game.adapter.viewholder.GameInfoOnlineWelfareViewHolder

class GameInfoOnlineWelfareAdapter(
    private val dataList: ArrayList<WelfareContent>
) : RecyclerView.Adapter<GameInfoOnlineWelfareViewHolder>() {

    private var gameId = "0"
    private var gameName = ""

    override fun getItemCount(): Int = dataList.size

    /**
     * The fields stay "0" and "" until this is called; it requests no redraw, so rows already
     * bound keep the old values until the caller notifies the adapter.
     */
    fun setGameInfo(gameId: String, gameName: String) {
        this.gameId = gameId
        this.gameName = gameName
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameInfoOnlineWelfareViewHolder {
        val binding = LayoutGameInfoNewOnlineWelfareItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return GameInfoOnlineWelfareViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GameInfoOnlineWelfareViewHolder, position: Int) {
        holder.bind(dataList[position], position, gameId, gameName)
    }


}
