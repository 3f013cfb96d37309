/*
 * Shows voucher use records through a ListAdapter, so updates go through submitList and the DIFF
 * callback below. Each row is a data-bound item layout that gets its record on bind.
 */
package com.dalsalor.yiyuan.main.user.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.voucher.FaceVoucherUseDetailBean
import com.dalsalor.yiyuan.databinding.ItemBalanceVoucherDetailBinding

/** The use records of a balance voucher, one item_balance_voucher_detail line each. */
class BalanceVoucherDetailAdapter :
    ListAdapter<FaceVoucherUseDetailBean, BalanceVoucherDetailAdapter.Holder>(DIFF) {

    class Holder(val binding: ItemBalanceVoucherDetailBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemBalanceVoucherDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding.setVoucherUseDetail(getItem(position))
        /**
         * Applies the binding at once, so the row has its text before it is measured, not a frame
         * later.
         */
        holder.binding.executePendingBindings()
    }

    private companion object {
        /**
         * Items match only when they are the same object. A newly built list of equal records is
         * therefore treated as all new rows. areContentsTheSame compares only the detail field.
         */
        val DIFF = object : DiffUtil.ItemCallback<FaceVoucherUseDetailBean>() {
            override fun areItemsTheSame(a: FaceVoucherUseDetailBean, b: FaceVoucherUseDetailBean) = a === b
            override fun areContentsTheSame(a: FaceVoucherUseDetailBean, b: FaceVoucherUseDetailBean) = a.detail == b.detail
        }
    }
}
