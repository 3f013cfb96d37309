/*
 * Binds one online welfare card by passing its WelfareContent to the layout's data binding.
 */
package com.dalsalor.yiyuan.main.game.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.details.WelfareContent
import com.dalsalor.yiyuan.databinding.LayoutGameInfoNewOnlineWelfareItemBinding

/** One card of the game's online welfare list. */
class GameInfoOnlineWelfareViewHolder(val binding: LayoutGameInfoNewOnlineWelfareItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(bean: WelfareContent, position: Int, gameId: String, gameName: String) {
        binding.welfare = bean
        // Applies the binding at once, so the row is measured with this card's values rather than
        // those of the previous card.
        binding.executePendingBindings()
    }
}
