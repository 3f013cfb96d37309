/*
 * Draws one icon per game. All icons are dimmed except the one at selectedPosition, which the
 * pager's page changes set.
 */
package com.dalsalor.yiyuan.main.user.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.bean.game.PlayingGameData
import com.dalsalor.yiyuan.databinding.ItemPlayingIconBinding

import tsch.stech.qtech.case_.z.ImageLoader2

/** The row of game icons under the playing-games pager; the icon of the page in view is fully opaque. */
class PlayGameIndicatorAdapter(private val games: ArrayList<PlayingGameData>) :
    RecyclerView.Adapter<PlayGameIndicatorAdapter.IconHolder>() {

    class IconHolder(val binding: ItemPlayingIconBinding) : RecyclerView.ViewHolder(binding.root)

    private var selectedPosition = 0

    /**
     * Rebinds every icon, because the old and new selected rows are not tracked separately.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    override fun getItemCount() = games.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IconHolder {
        return IconHolder(ItemPlayingIconBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: IconHolder, position: Int) {
        ImageLoader2.loadPlain(holder.binding.riv, games[position].gameIcon)
        // For example, with selectedPosition 1 and three games, icon 1 is drawn at alpha 1 and
        // icons 0 and 2 at 0.5.
        holder.binding.riv.alpha = if (position == selectedPosition) 1f else 0.5f
    }
}
