/*
 * Binds each OrderType into a tag row by setting it as the layout's item. createItemBinding
 * inflates the row with the adapter's context, and convertItem passes only the item, so the layout
 * decides how it is displayed.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.base.BaseMVVMSelectedAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.details.OrderType
import com.dalsalor.yiyuan.databinding.ItemGameTagBinding

/**
 * 游戏评论类型Adapter
 *
 */
class GameCommentOrderTypeAdapter(tags: ArrayList<OrderType>) : BaseMVVMSelectedAdapter<OrderType, MVVMBaseViewHolder<ItemGameTagBinding>>(tags) {

    override fun convertItem(holder: MVVMBaseViewHolder<ItemGameTagBinding>, item: OrderType) {
        holder.mBinding.setItem(item)
    }

    override fun createItemBinding(parent: ViewGroup): ViewBinding {
        return ItemGameTagBinding.inflate(LayoutInflater.from(context), parent, false)
    }
}
