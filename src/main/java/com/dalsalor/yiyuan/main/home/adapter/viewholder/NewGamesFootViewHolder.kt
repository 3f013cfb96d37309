/*
 * Footer row of the new-games list that shows only the text the caller passes to setFooterText.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.LayoutNoNewGamesBinding

class NewGamesFootViewHolder(val mBinding: LayoutNoNewGamesBinding):RecyclerView.ViewHolder(mBinding.root) {
    fun setFooterText(footerString: String) {
        mBinding.textView.text = footerString
    }
}
