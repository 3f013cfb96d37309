/*
 * Shows one row per image path string by setting it as imagePath on the row binding. Rows are
 * inflated with the adapter's context, not the parent's.
 */
package com.dalsalor.yiyuan.main.welfare.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.databinding.ItemWelfareDetailImgBinding

/**
 * 福利活动详情里面的图片Adapter
 */
class WelfareDetailImgListAdapter(imgData: ArrayList<String>) :
    MVVMBaseQuickAdapter<String, MVVMBaseViewHolder<ItemWelfareDetailImgBinding>>(imgData) {


    override fun createItemBinding(parent: ViewGroup): ViewBinding {
        return ItemWelfareDetailImgBinding.inflate(LayoutInflater.from(context), parent, false)
    }


    /**
     * 数据绑定
     */
    override fun convertItem(holder: MVVMBaseViewHolder<ItemWelfareDetailImgBinding>, item: String) {
        holder.mBinding.imagePath = item
    }
}
