/*
 * Shows online users in data-binding rows. The base adapter creates each row through
 * createItemBinding and calls convertItem for each item. convertItem only assigns the bean to the
 * layout's item variable, so the layout expressions do all the rendering.
 */
package com.dalsalor.yiyuan.main.chat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.chart.NimOnlineUserBean
import com.dalsalor.yiyuan.databinding.ItemNimActiveMemberBinding

/**
 * 在线用户适配器
 */
class OnlineUserAdapter : MVVMBaseQuickAdapter<NimOnlineUserBean, MVVMBaseViewHolder<ItemNimActiveMemberBinding>> {

    /**
     * Passes null data to the base adapter.
     */
    protected constructor():super(null)

    constructor(data: ArrayList<NimOnlineUserBean>) : super(data)

    override fun createItemBinding(parent: ViewGroup): ViewBinding =
        ItemNimActiveMemberBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    override fun convertItem(
        holder: MVVMBaseViewHolder<ItemNimActiveMemberBinding>,
        item: NimOnlineUserBean
    ) {
        holder.mBinding.item = item;
    }
}
