/*
 * Shows image URLs as grid cells through data binding and opens the full-screen image reader when
 * a cell is tapped.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.databinding.ItemImgBinding
import com.dalsalor.yiyuan.main.game.activity.ImageReaderActivity

class GridImgSubAdapter(private var dataSet: ArrayList<String>) : MVVMBaseQuickAdapter<String, MVVMBaseViewHolder<ItemImgBinding>>(dataSet) {

    override fun createItemBinding(parent: ViewGroup): ViewBinding {
        return ItemImgBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun convertItem(holder: MVVMBaseViewHolder<ItemImgBinding>, item: String) {
        holder.mBinding.imageUrl = item
        holder.mBinding.imageView.setOnClickListener {
            // The position is read at tap time, not at bind time, and the reader receives the
            // whole list along with the tapped index.
            ImageReaderActivity.launch(context, holder.bindingAdapterPosition, dataSet)
        }
    }

}
