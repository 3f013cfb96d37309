/*
 * Binds each game account to a data-binding row and tells the row whether it is the last one in
 * the list.
 */
package com.dalsalor.yiyuan.main.chat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.chart.GameAccountsBean
import com.dalsalor.yiyuan.databinding.ItemRoleNameBinding

class AccountRoleAdapter(data: ArrayList<GameAccountsBean>) :
    MVVMBaseQuickAdapter<GameAccountsBean, MVVMBaseViewHolder<ItemRoleNameBinding>>(data) {
    override fun createItemBinding(parent: ViewGroup): ViewBinding {
        return ItemRoleNameBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun convertItem(holder: MVVMBaseViewHolder<ItemRoleNameBinding>, item: GameAccountsBean) {
        holder.mBinding.setItem(item)
        // True only when the item's position equals itemCount - 1, for example the third of three
        // accounts.
        holder.mBinding.setIsLast(getItemPosition(item) == itemCount - 1)
        // Applies the bound variables now rather than on the next frame, so the row is measured
        // with its final content.
        holder.mBinding.executePendingBindings()
    }
}
