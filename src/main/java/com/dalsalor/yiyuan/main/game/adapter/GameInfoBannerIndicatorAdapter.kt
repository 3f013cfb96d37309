/*
 * Drives a row of banner page indicators whose count and highlighted dot are set from outside
 * through two plain fields, and tells each bound row whether its position equals selectedPosition.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.LayoutGameInfoIndeicatorBinding
import com.dalsalor.yiyuan.main.game.adapter.viewholder.GameInfoBannerIndicatorViewHolder

class GameInfoBannerIndicatorAdapter : RecyclerView.Adapter<GameInfoBannerIndicatorViewHolder>() {

    // Exposed as a plain field: a generated getter would clash with getItemCount()
    @JvmField
    var itemCount = 0
    /**
     * Index of the highlighted dot; changing it or itemCount requests no redraw here, so the
     * caller must notify the adapter afterward.
     */
    var selectedPosition = 0

    override fun getItemCount(): Int = itemCount

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameInfoBannerIndicatorViewHolder {
        val binding = LayoutGameInfoIndeicatorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GameInfoBannerIndicatorViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GameInfoBannerIndicatorViewHolder, position: Int) {
        holder.setIndicatorSelected(selectedPosition == position)
    }


}
