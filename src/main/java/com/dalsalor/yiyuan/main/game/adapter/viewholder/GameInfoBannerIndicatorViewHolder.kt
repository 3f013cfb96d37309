/*
 * Row holder for one banner indicator. setIndicatorSelected writes the selected state into the
 * layout's data binding.
 */
package com.dalsalor.yiyuan.main.game.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.LayoutGameInfoIndeicatorBinding

class GameInfoBannerIndicatorViewHolder(var binding: LayoutGameInfoIndeicatorBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun setIndicatorSelected(selected: Boolean) {
        binding.setIsSelected(selected);
    }
}
