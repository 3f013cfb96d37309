/*
 * Lists NewMessageDetailBean entries for the assistant section of new messages, with one
 * ItemMessageAssistantBinding row per entry inflated with the parent's context. convertItem hands
 * the entry to the layout's item variable, and LoadMoreModule adds paging support.
 */
package com.dalsalor.yiyuan.main.message.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.message.NewMessageDetailBean
import com.dalsalor.yiyuan.databinding.ItemMessageAssistantBinding
import com.chad.library.adapter.base.module.LoadMoreModule

/**
 * 新消息 message 中的小助手
 *
 */
class MessageAssistantAdapter(
    data: ArrayList<NewMessageDetailBean>
) : MVVMBaseQuickAdapter<NewMessageDetailBean, MVVMBaseViewHolder<ItemMessageAssistantBinding>>(data), LoadMoreModule {
    override fun createItemBinding(parent: ViewGroup): ViewBinding = ItemMessageAssistantBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    override fun convertItem(holder: MVVMBaseViewHolder<ItemMessageAssistantBinding>, item: NewMessageDetailBean) {
        holder.mBinding.item = item
        // Runs the bindings at once, before the row is measured, instead of waiting for the next
        // frame.
        holder.mBinding.executePendingBindings()
    }
}
