/*
 * Lists editable title rows, one per WelfareTitleRectifyBean, and gives each holder the
 * onInputChanged callback so that edits come back out as updated beans. The diff lambda keys rows
 * by welfareContentId alone, so a bean whose other fields change is still the same row.
 */
package com.dalsalor.yiyuan.main.welfare2.apply_record_detail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.dalsalor.yiyuan.bean.welfare2.apply_record_detail.WelfareTitleRectifyBean
import com.dalsalor.yiyuan.databinding.ItemWelfareTitleRectifyBinding
import com.dalsalor.yiyuan.main.welfare2.apply_record_detail.adapter.view_holder.WelfareTitleRectifyViewHolder
import com.dalsalor.yiyuan.utils.adapter.CommonDiffCallback

class WelfareTitleRectifyAdapter(
    private val onInputChanged: (WelfareTitleRectifyBean) -> Unit
) : ListAdapter<WelfareTitleRectifyBean, WelfareTitleRectifyViewHolder>(CommonDiffCallback({ oldItem: WelfareTitleRectifyBean, newItem: WelfareTitleRectifyBean ->
    oldItem.welfareContentId == newItem.welfareContentId
})) {
    override fun onBindViewHolder(holder: WelfareTitleRectifyViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WelfareTitleRectifyViewHolder {
        val binding = ItemWelfareTitleRectifyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Every holder shares the one callback from the constructor.
        return WelfareTitleRectifyViewHolder(binding, onInputChanged)
    }
}
