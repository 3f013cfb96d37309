/*
 * Binds MessageCenterBean entries to ItemMessageCenterBinding rows for the message center. Unlike
 * most of the other message lists here, it does not mix in LoadMoreModule, so it has no load-more
 * paging.
 */
package com.dalsalor.yiyuan.main.message.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.message.MessageCenterBean
import com.dalsalor.yiyuan.databinding.ItemMessageCenterBinding

/**
 *
 * 消息中心
 */
class MessageCenterAdapter(data: ArrayList<MessageCenterBean>) :
    MVVMBaseQuickAdapter<MessageCenterBean, MVVMBaseViewHolder<ItemMessageCenterBinding>>(data) {

    override fun createItemBinding(parent: ViewGroup): ViewBinding = ItemMessageCenterBinding.inflate(LayoutInflater.from(context), parent, false)

    override fun convertItem(holder: MVVMBaseViewHolder<ItemMessageCenterBinding>, item: MessageCenterBean) {
        holder.mBinding.item = item
        // Pending binding expressions are evaluated now so the row's views match this entry when
        // the holder is reused.
        holder.mBinding.executePendingBindings()
    }
}
