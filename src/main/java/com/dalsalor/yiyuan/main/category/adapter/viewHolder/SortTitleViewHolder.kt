/*
 * Binds a section header row. Glide loads one of two left icons into sortIcon, chosen by whether
 * labelType equals -2, and tagName is shown as the header text.
 */
package com.dalsalor.yiyuan.main.category.adapter.viewHolder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.category.GameTagBean
import com.dalsalor.yiyuan.databinding.LayoutItemSortTitleBinding
import com.bumptech.glide.Glide
import com.norteria.yiyuan.R

class SortTitleViewHolder(mBinding: LayoutItemSortTitleBinding) :
    RecyclerView.ViewHolder(mBinding.root) {
    private var binding = mBinding

    fun bind(gameTagBean: GameTagBean) {
        if (gameTagBean.labelType == -2) {
            Glide.with(binding.root.context).load(R.drawable.sort_title_left_icon)
                .into(binding.sortIcon)
        } else {
            // Any labelType other than -2, including every other negative value, takes this icon.
            Glide.with(binding.root.context).load(R.drawable.sort_welfare_left_icon)
                .into(binding.sortIcon)
        }
        binding.sortName.text = gameTagBean.tagName
    }
}
