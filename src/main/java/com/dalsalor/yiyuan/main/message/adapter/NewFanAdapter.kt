/*
 * Binds new-fan rows through DataBinding and forwards follow-button taps to onFollow, a public var
 * the host can replace after construction.
 */
package com.dalsalor.yiyuan.main.message.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.message.MessageBean
import com.dalsalor.yiyuan.databinding.ItemNewFanBinding
import com.chad.library.adapter.base.module.LoadMoreModule

/**
 * 新粉丝列表 Adapter
 *
 * 使用 [MessageBean.Data.Page.Result] 作为数据类型.
 * 通过 DataBinding 实现数据绑定,关注按钮点击回调 [onFollow].
 */
class NewFanAdapter(
    data: ArrayList<MessageBean.Data.Page.Result>,
    var onFollow: (MessageBean.Data.Page.Result) -> Unit
) : MVVMBaseQuickAdapter<MessageBean.Data.Page.Result, MVVMBaseViewHolder<ItemNewFanBinding>>(data),
    LoadMoreModule{

    override fun createItemBinding(parent: ViewGroup): ViewBinding =
        ItemNewFanBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    override fun convertItem(
        holder: MVVMBaseViewHolder<ItemNewFanBinding>,
        item: MessageBean.Data.Page.Result
    ) {
        holder.mBinding.item = item
        // The listener is reattached on each bind so it captures the row's current item; onFollow
        // is read at click time, so a replaced lambda also applies to existing rows.
        holder.mBinding.followButton.setOnClickListener {
            onFollow.invoke(item)
        }
        //用于计算标签的宽度
        holder.mBinding.tvTip.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        // Flushes the item binding immediately, after the tvTip width reset, so a recycled row
        // shows its new data in this same pass.
        holder.mBinding.executePendingBindings()
    }
}
