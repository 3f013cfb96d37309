/*
 * Shows the list of playing H5 games. Row taps go to onItemClick, and close-button taps go to
 * onCloseClick. The adapter sets the row listener, and the view holder sets the close listener.
 * setNewData swaps in a whole new list and redraws every row.
 */
package com.dalsalor.yiyuan.dialog.game.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.bean.game.PlayingH5GameBean
import com.dalsalor.yiyuan.databinding.ItemPlayingH5GameBinding
import com.dalsalor.yiyuan.dialog.game.viewholder.PlayingH5GameViewHolder

class PlayingH5GameAdapter(
    var data: MutableList<PlayingH5GameBean>,
    private val onItemClick: (playingH5GameBean: PlayingH5GameBean) -> Unit,
    private val onCloseClick: (playingH5GameBean: PlayingH5GameBean) -> Unit,
) : RecyclerView.Adapter<PlayingH5GameViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayingH5GameViewHolder {
        val binding = ItemPlayingH5GameBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PlayingH5GameViewHolder(binding)
    }

    override fun getItemCount() = data.size

    @SuppressLint("NotifyDataSetChanged")
    fun setNewData(data: MutableList<PlayingH5GameBean>){
        this.data = data
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: PlayingH5GameViewHolder, position: Int) {
        // The close button is wired inside the holder, while the row click is wired just below.
        // Both are set again on each bind, so a recycled row reports the item it now shows.
        holder.bindData(data[position], onCloseClick)
        holder.itemBinding.root.setOnClickListener {
            onItemClick(data[position])
        }
    }
}
