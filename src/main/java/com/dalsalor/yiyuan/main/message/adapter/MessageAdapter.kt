/*
 * Renders the message home list. Each MessageBean.Data.Page.Result becomes an ItemMessageBinding
 * row whose layout reads the entry through its item variable, and LoadMoreModule adds paging
 * support. Rows are inflated from the adapter's context rather than the parent's.
 */
package com.dalsalor.yiyuan.main.message.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.message.MessageBean
import com.dalsalor.yiyuan.databinding.ItemMessageBinding
import com.chad.library.adapter.base.module.LoadMoreModule

/**
 *
 * 消息首页
 */
class MessageAdapter(data: ArrayList<MessageBean.Data.Page.Result>) :
    MVVMBaseQuickAdapter<MessageBean.Data.Page.Result, MVVMBaseViewHolder<ItemMessageBinding>>(data), LoadMoreModule {

    override fun createItemBinding(parent: ViewGroup): ViewBinding = ItemMessageBinding.inflate(LayoutInflater.from(context), parent, false)

    override fun convertItem(holder: MVVMBaseViewHolder<ItemMessageBinding>, item: MessageBean.Data.Page.Result) {
        holder.mBinding.item = item
        // Flushes the pending binding now so that a recycled row never shows the previous entry's
        // values for a frame.
        holder.mBinding.executePendingBindings()
    }
}
