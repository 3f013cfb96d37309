/*
 * Binds each RoleBean to an ItemRoleSelectBinding row through data binding, adding no click
 * handling of its own.
 */
package com.dalsalor.yiyuan.main.welfare.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.welfare.RoleBean
import com.dalsalor.yiyuan.databinding.ItemRoleSelectBinding

class RoleSelectAdapter (data: ArrayList<RoleBean>):
    MVVMBaseQuickAdapter<RoleBean, MVVMBaseViewHolder<ItemRoleSelectBinding>>(data){


    override fun createItemBinding(parent: ViewGroup): ViewBinding {
        return ItemRoleSelectBinding.inflate(LayoutInflater.from(context), parent, false)
    }


    override fun convertItem(
        holder: MVVMBaseViewHolder<ItemRoleSelectBinding>,
        item: RoleBean
    ) {
        holder.mBinding.item = item
        // Applies the binding now instead of on the next frame, so the recycled row shows this
        // item's values before it is laid out and drawn.
        holder.mBinding.executePendingBindings()
    }
}
