/*
 * Shows a mutable list of records as voucher rows inflated from ItemVoucherBinding, one row per
 * entry, and every row shares the single callback passed in.
 */
package com.dalsalor.yiyuan.main.user.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.core.feature.callback.download.DownloadCallback
import com.dalsalor.yiyuan.bean.voucher.VoucherBase
import com.dalsalor.yiyuan.databinding.ItemVoucherBinding

/**
 * A game's vouchers (item_voucher): the row binds the voucher, and its callback opens the detail
 * (setProgress) or claims the voucher (get).
 */
class VoucherListAdapter(
    private val context: Context,
    private val records: MutableList<Any>,
    private val callback: DownloadCallback
) : RecyclerView.Adapter<VoucherListAdapter.Holder>() {

    class Holder(val binding: ItemVoucherBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemVoucherBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        /**
         * A record that is not a VoucherBase binds as null instead of throwing a cast error.
         */
        holder.binding.setVoucher(records[position] as? VoucherBase)
        holder.binding.setDownloadCallback(callback)
        /**
         * Applies the bindings at once, so a recycled row shows this position's voucher before it
         * is drawn rather than the previous one.
         */
        holder.binding.executePendingBindings()
    }

    /**
     * Counts every record, voucher or not, read live from the caller's list.
     */
    override fun getItemCount(): Int = records.size
}
