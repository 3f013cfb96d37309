/*
 * Feeds LoginData.UserAccountData rows into a list. createItemBinding inflates one
 * ItemGameAccontBinding per row, and convertItem passes the row's item to that layout through
 * setItem, so the item layout decides what is shown.
 */
package com.dalsalor.yiyuan.main.login.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.login.LoginData
import com.dalsalor.yiyuan.databinding.ItemGameAccontBinding

import java.util.ArrayList

class UserAccountAdapter(data: ArrayList<LoginData.UserAccountData>) :
    MVVMBaseQuickAdapter<LoginData.UserAccountData, MVVMBaseViewHolder<ItemGameAccontBinding>>(data) {
    override fun convertItem(
        holder: MVVMBaseViewHolder<ItemGameAccontBinding>,
        item: LoginData.UserAccountData
    ) {
        holder.mBinding.setItem(item)
    }

    override fun createItemBinding(parent: ViewGroup): ViewBinding {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        return ItemGameAccontBinding.inflate(LayoutInflater.from(context), parent, false)
    }
}
