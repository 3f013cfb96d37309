package com.dalsalor.yiyuan.main.home.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.game.HomeReserveGame
import com.dalsalor.yiyuan.databinding.ItemGameReserveBinding
import com.dalsalor.yiyuan.main.home.adapter.viewholder.GameReserveViewHolder

/**
 * The reservable new games (the page keeps them as a list of any). [enterType] 1 is the home reserve ranking, 0 the classify page;
 * with a title above the list ([hasTitle]) the rows after the first get the wider top gap.
 */
class GameReserveAdapter(
    private val activity: Activity,
    private val enterType: Int,
    private val list: List<Any>,
    private val hasTitle: Boolean
) : RecyclerView.Adapter<GameReserveViewHolder>() {

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameReserveViewHolder =
        GameReserveViewHolder(ItemGameReserveBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: GameReserveViewHolder, position: Int) {
        val item = list[position] as? HomeReserveGame ?: return
        holder.setData(activity, item, enterType, position == 0, if (hasTitle) 1 else 0)
    }
}
