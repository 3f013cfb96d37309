/*
 * Renders the parsed GameServerItemContent entries inside one game server notice row, with one
 * ItemGameServerContentBinding per entry inflated with the parent's context.
 * MessageGameServerAdapter creates a new instance on each bind and registers the item click
 * listener, so this adapter only binds data.
 */
package com.dalsalor.yiyuan.main.message.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.message.GameServerItemContent
import com.dalsalor.yiyuan.databinding.ItemGameServerContentBinding
import com.chad.library.adapter.base.module.LoadMoreModule

class MessageGameServerContentAdapter(data: ArrayList<GameServerItemContent>) : MVVMBaseQuickAdapter<GameServerItemContent, MVVMBaseViewHolder<ItemGameServerContentBinding>>(
    data
), LoadMoreModule {

    override fun createItemBinding(parent: ViewGroup): ViewBinding = ItemGameServerContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    override fun convertItem(holder: MVVMBaseViewHolder<ItemGameServerContentBinding>, item: GameServerItemContent) {
        holder.mBinding.item = item
        // Evaluates the bindings at once so the nested row shows its final content when it is
        // measured.
        holder.mBinding.executePendingBindings()
    }
}
