/*
 * Hosts a nested three-column image grid inside an outer list row, with its own
 * WelfareApplyImageAdapter built from the preview and delete callbacks. The layout manager,
 * adapter and spacing decoration are set up once per holder in init. bind only hands the bean's
 * image list to that adapter.
 */
package com.dalsalor.yiyuan.main.welfare2.apply.adapter.view_holder.main

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.welfare2.WelfareApplyImageBean
import com.dalsalor.yiyuan.bean.welfare2.apply.WelfareApplyImageAddBean
import com.dalsalor.yiyuan.custom.decoration.GridItemDecoration
import com.dalsalor.yiyuan.databinding.ItemWelfareApplyImageAddBinding
import com.dalsalor.yiyuan.main.welfare2.apply.adapter.WelfareApplyImageAdapter
import com.dalsalor.yiyuan.utils.extension.DimensionConverter

internal class WelfareApplyImageAddViewHolder(
    binding: ItemWelfareApplyImageAddBinding,
    showLargeImage: (WelfareApplyImageBean) -> Unit,
    deleteImage: (WelfareApplyImageBean) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    private val adapter = WelfareApplyImageAdapter(showLargeImage, deleteImage)

    init {
        with(binding.rvImages) {
            layoutManager = GridLayoutManager(context, 3) // 设置为3列的网格布局
            adapter = this@WelfareApplyImageAddViewHolder.adapter
            // spanCount is kept equal to the layout manager's 3 columns; changing one without the
            // other puts the two out of step.
            addItemDecoration(
                GridItemDecoration(
                    spanCount = 3,
                    spacing = DimensionConverter.dpToPx(6)
                )
            )
        }
    }

    fun bind(data: WelfareApplyImageAddBean) {
        adapter.submitList(data.images)
    }
}
