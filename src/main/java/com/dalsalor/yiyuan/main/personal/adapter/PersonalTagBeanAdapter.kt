/*
 * Binds tag pictures into list rows through the shared base adapter. The base calls
 * createItemBinding to build each row's binding and convertItem to fill that binding from one
 * TagJumpBean.
 */
package com.dalsalor.yiyuan.main.personal.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.personal.TagJumpBean
import com.dalsalor.yiyuan.databinding.ItemPersonalTagBinding

class PersonalTagBeanAdapter :
    MVVMBaseQuickAdapter<TagJumpBean, MVVMBaseViewHolder<ItemPersonalTagBinding>>(null) {

    /**
     * Inflated without attaching, leaving the parent to add the row itself.
     */
    override fun createItemBinding(parent: ViewGroup): ViewBinding {
        return ItemPersonalTagBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    }

    override fun convertItem(
        holder: MVVMBaseViewHolder<ItemPersonalTagBinding>,
        item: TagJumpBean
    ) {
        // Only the bean's picture is pushed into the row's binding.
        holder.mBinding.setPicture(item.picture)
    }

}
