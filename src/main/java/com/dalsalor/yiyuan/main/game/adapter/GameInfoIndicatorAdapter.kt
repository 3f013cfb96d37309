/*
 * Renders a row of indicator tabs, each covering a range of positions, and tracks which tab holds
 * the current position; updateSelection marks the matching tab, and every row gets the shared
 * IndicatorCallback.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.common.callback.IndicatorCallback
import com.dalsalor.yiyuan.bean.game.GameInfoIndicatorBean
import com.dalsalor.yiyuan.databinding.LayoutGameinfoBannerIndicatorBinding
import com.dalsalor.yiyuan.main.game.adapter.viewholder.GameInfoIndicatorViewHolder

class GameInfoIndicatorAdapter(
    val indicatorList: ArrayList<GameInfoIndicatorBean>,
    val listener: IndicatorCallback
) : RecyclerView.Adapter<GameInfoIndicatorViewHolder>() {

    /**
     * Last position passed to updateSelection, read back through getCurrentPosition.
     */
    internal var currentPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameInfoIndicatorViewHolder {
        val binding = LayoutGameinfoBannerIndicatorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GameInfoIndicatorViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return indicatorList.size
    }

    override fun onBindViewHolder(holder: GameInfoIndicatorViewHolder, position: Int) {
        holder.bind(indicatorList[position], listener)
        holder.binding.executePendingBindings()
    }

    /**
     * A tab matches when start <= position < end, so for a tab with start 3 and end 6, position 5
     * selects it and 6 does not; every other tab's flag is cleared. A full refresh is requested
     * only when a tab turns from unselected to selected, so repeating the same position redraws
     * nothing.
     */
    fun updateSelection(position: Int) {
        currentPosition = position
        indicatorList.forEach {
            val startPosition = it.position
            val endPosition = it.endPosition
            if (position < endPosition && startPosition <= position) {
                if (!it.selected) {
                    it.selected = true
                    notifyDataSetChanged()
                }
            } else {
                it.selected = false
            }
        }
    }

    fun getCurrentPosition(): Int {
        return currentPosition
    }


}
