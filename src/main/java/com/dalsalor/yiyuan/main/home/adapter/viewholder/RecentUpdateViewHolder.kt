/*
 * Binds a date header in the recent new-games list: the update time text, a top marker shown only
 * when isTop is 1, and a divider controlled by showGameSortDivider.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.bean.game.NewGameTimeBean
import com.dalsalor.yiyuan.databinding.LayoutRecentUpdateBinding

/**
 * 近期新游 - 时间项
 */
class RecentUpdateViewHolder(
    private val context: Context,
    private var mBinding: LayoutRecentUpdateBinding
) : RecyclerView.ViewHolder(mBinding.root) {

    /**
     * 绑定数据
     */
    fun bind(timeBean: NewGameTimeBean, position: Int) {
        mBinding.tvUpTime.setText(timeBean.upTimeStr)
        // Both branches set visibility explicitly because RecyclerView reuses the holder across
        // rows, and a view hidden for one row would otherwise stay hidden.
        if (timeBean.isTop == 1) {
            mBinding.llTop.visibility = View.VISIBLE
        } else {
            mBinding.llTop.visibility = View.GONE
        }

        if (timeBean.showGameSortDivider) {
            mBinding.gameSortDivider.visibility = View.VISIBLE
        } else {
            mBinding.gameSortDivider.visibility = View.GONE
        }
    }
}
