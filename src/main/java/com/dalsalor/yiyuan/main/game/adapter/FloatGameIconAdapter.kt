/*
 * Turns a list of currently playing H5 games into RecyclerView rows that each show the game's icon
 * and pass taps back through onItemClick. All reads go through gameList. setNewData swaps that
 * list and forces a full rebind, so every row's icon and click target come from the new list.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.game.PlayingH5GameBean
import com.dalsalor.yiyuan.databinding.ItemPlayingIconBinding
import com.dalsalor.yiyuan.main.game.adapter.viewholder.FloatGameIconViewHolder
import tsch.stech.qtech.case_.z.ImageLoader2

class FloatGameIconAdapter(data: List<PlayingH5GameBean>, private val onItemClick: (PlayingH5GameBean) -> Unit):
    RecyclerView.Adapter<FloatGameIconViewHolder>() {

    /**
     * getItemCount and onBindViewHolder read this list, but assigning it directly does not notify
     * the RecyclerView the way setNewData does.
     */
    var gameList: List<PlayingH5GameBean> = data

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FloatGameIconViewHolder {
        return FloatGameIconViewHolder(
            ItemPlayingIconBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }
    override fun getItemCount() = gameList.size
    @SuppressLint("NotifyDataSetChanged")
    fun setNewData(data: List<PlayingH5GameBean>){
        gameList = data
        notifyDataSetChanged()
    }
    override fun onBindViewHolder(holder: FloatGameIconViewHolder, position: Int) {
        ImageLoader2.loadImageWithFallback(
            BTApp.getContext(),
            holder.binding.riv,
            gameList[position].gameIcon
        )
        // The listener reads gameList at tap time using the position captured when the row was
        // bound.
        holder.binding.root.setOnClickListener {
            onItemClick.invoke(gameList[position])
        }
    }
}
