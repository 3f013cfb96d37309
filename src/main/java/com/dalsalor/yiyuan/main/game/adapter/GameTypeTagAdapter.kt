/*
 * Shows each string of the list as a tag, one row per string. It builds on the project's
 * quick-adapter base, which calls createItemBinding to build a row and convertItem to fill it.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.databinding.ItemGameTypeTagBinding

class GameTypeTagAdapter(data: ArrayList<String>) :
    MVVMBaseQuickAdapter<String, MVVMBaseViewHolder<ItemGameTypeTagBinding>>(data) {
    override fun createItemBinding(parent: ViewGroup): ViewBinding {
        return ItemGameTypeTagBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun convertItem(holder: MVVMBaseViewHolder<ItemGameTypeTagBinding>, item: String) {
        holder.mBinding.tagText.text = item
    }
}
