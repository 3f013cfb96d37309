/*
 * Shows a list of MessageBean.Data.Page.Result entries as ItemDzhfBinding rows, with paging
 * support from LoadMoreModule. createItemBinding inflates each row from the given Activity's
 * LayoutInflater. convertItem binds the entry to the row and sends taps on the row to the
 * onItemClick callback.
 */
package com.dalsalor.yiyuan.main.message.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.message.MessageBean
import com.dalsalor.yiyuan.databinding.ItemDzhfBinding
import com.chad.library.adapter.base.module.LoadMoreModule

/**
 * 点赞回复
 *
 */
class DZHFAdapter(
    private val activity: Activity,
    data: ArrayList<MessageBean.Data.Page.Result>,
    private val onItemClick: (MessageBean.Data.Page.Result) -> Unit
) : MVVMBaseQuickAdapter<MessageBean.Data.Page.Result, MVVMBaseViewHolder<ItemDzhfBinding>>(data),
    LoadMoreModule {
    override fun createItemBinding(parent: ViewGroup): ViewBinding = ItemDzhfBinding.inflate(LayoutInflater.from(activity), parent, false)

    override fun convertItem(holder: MVVMBaseViewHolder<ItemDzhfBinding>, item: MessageBean.Data.Page.Result) {
        holder.mBinding.setItem(item)
        // The listener is set again on every bind so that a recycled row reports its current item,
        // not the one it showed before.
        holder.mBinding.root.setOnClickListener {
            onItemClick.invoke(item)
        }
        holder.mBinding.executePendingBindings()
    }
}
