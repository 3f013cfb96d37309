/*
 * Shows image slots, one per string. An empty string is an unselected slot, "uploading" shows the
 * loading drawable, and any other value is bound as imagePath. Taps on the three views are
 * forwarded to the OnImgClickListener given through setClickListener. Until a listener is set,
 * taps do nothing.
 */
package com.dalsalor.yiyuan.main.welfare.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.databinding.ItemWelfareAddImgBinding
import com.norteria.yiyuan.R

/**
 * 福利添加图片Adapter
 */
class WelfareImgAdapter(imgData: ArrayList<String>) :
    MVVMBaseQuickAdapter<String, MVVMBaseViewHolder<ItemWelfareAddImgBinding>>(imgData) {


    interface OnImgClickListener {
        fun onAdd()
        fun onPreview(position: Int)
        fun onDelete(position: Int)
    }


    private var clickListener: OnImgClickListener? = null

    fun setClickListener(click: OnImgClickListener) {
        this.clickListener = click
    }


    override fun createItemBinding(parent: ViewGroup): ViewBinding {
        return ItemWelfareAddImgBinding.inflate(LayoutInflater.from(context), parent, false)
    }


    /**
     * 数据绑定
     */
    override fun convertItem(holder: MVVMBaseViewHolder<ItemWelfareAddImgBinding>, item: String) {
        // selected is true for every non-empty string, including "uploading".
        if (item.isNotEmpty()) {
            holder.mBinding.selected = true
            if (item != "uploading") {
                holder.mBinding.imagePath = item
            } else {
                // The loading drawable is set directly on roundImage instead of going through
                // imagePath.
                holder.mBinding.roundImage.setImageResource(R.drawable.ic_loading)
            }
        } else {
            holder.mBinding.selected = false
        }

        //点击图片预览
        holder.mBinding.roundImage.setOnClickListener {
            // adapterPosition is read at tap time, so it follows the holder's current place after
            // rows are inserted or removed.
            clickListener?.onPreview(holder.adapterPosition)
        }

        //点击添加按钮
        holder.mBinding.removeImage.setOnClickListener {
            clickListener?.onAdd()
        }

        // Tapping image reports onDelete with the holder's position at that moment.
        holder.mBinding.image.setOnClickListener {
            clickListener?.onDelete(holder.adapterPosition)
        }

    }
}
