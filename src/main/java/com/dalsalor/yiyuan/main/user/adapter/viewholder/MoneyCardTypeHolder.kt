/*
 * Shows one card-type row, toggling a cover overlay and loading a drawable resource id into the
 * type image through Glide.
 */
package com.dalsalor.yiyuan.main.user.adapter.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.databinding.MoneyCardLotteryItemBinding
import com.bumptech.glide.Glide

class MoneyCardTypeHolder internal constructor(val mBinding: MoneyCardLotteryItemBinding) :
    RecyclerView.ViewHolder(mBinding.root) {

    /**
     * When isCover is false the overlay is set to GONE, so it also gives up its layout space.
     */
    fun showCover(id: Int, isCover: Boolean) {
        if (isCover) {
            mBinding.coverView.visibility = View.VISIBLE
        } else {
            mBinding.coverView.visibility = View.GONE
        }
        Glide.with(mBinding.root.context).load(id).into(mBinding.typeImage)
    }
}
