package com.dalsalor.yiyuan.main.message.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.message.NewMessageDetailBean
import com.dalsalor.yiyuan.databinding.ItemOfficialBinding
import com.chad.library.adapter.base.module.LoadMoreModule

class OfficialAdapter(data: ArrayList<NewMessageDetailBean>) :
    MVVMBaseQuickAdapter<NewMessageDetailBean, MVVMBaseViewHolder<ItemOfficialBinding>>(data),
    LoadMoreModule {

    override fun createItemBinding(parent: ViewGroup): ViewBinding {
        return ItemOfficialBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun convertItem(holder: MVVMBaseViewHolder<ItemOfficialBinding>, item: NewMessageDetailBean) {
        holder.mBinding.item = item
        holder.mBinding.executePendingBindings()
    }
}
