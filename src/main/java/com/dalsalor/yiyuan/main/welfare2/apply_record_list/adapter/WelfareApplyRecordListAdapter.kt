/*
 * Binds paged welfare apply-record beans into RecyclerView rows, each inflated from the item
 * layout and held by WelfareApplyRecordListViewHolder. CommonDiffCallback decides which items
 * changed between pages, and the constructor's reapply callback is handed unchanged to every
 * holder.
 */
package com.dalsalor.yiyuan.main.welfare2.apply_record_list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import com.dalsalor.yiyuan.bean.welfare2.apply_record_list.WelfareApplyRecordListBean
import com.dalsalor.yiyuan.databinding.ItemWelfareApplyRecordListBinding
import com.dalsalor.yiyuan.main.welfare2.apply_record_list.adapter.view_holder.WelfareApplyRecordListViewHolder
import com.dalsalor.yiyuan.utils.adapter.CommonDiffCallback

class WelfareApplyRecordListAdapter(
    private val onClickReapply: (record: WelfareApplyRecordListBean) -> Unit,
) : PagingDataAdapter<WelfareApplyRecordListBean, WelfareApplyRecordListViewHolder>(
    CommonDiffCallback()
) {
    override fun onBindViewHolder(holder: WelfareApplyRecordListViewHolder, position: Int) {
        // Paging returns null for a position whose item is not loaded yet; such a row is not bound
        // and keeps its previous contents.
        getItem(position)?.let {
            holder.bind(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WelfareApplyRecordListViewHolder {
        val binding = ItemWelfareApplyRecordListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return WelfareApplyRecordListViewHolder(
            binding,
            onClickReapply,
        )
    }
}
