/*
 * Declares a list adapter for OfficialItemBean entries that starts from an empty list. It inflates
 * one ItemOfficialBinding row per entry using the parent view's context, and convertItem leaves
 * each row as it was inflated.
 */
package com.dalsalor.yiyuan.main.message.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.message.OfficialItemBean
import com.dalsalor.yiyuan.databinding.ItemOfficialBinding

/**
 * 游戏客服
 *
 */
class GameServiceAdapter protected constructor() : MVVMBaseQuickAdapter<OfficialItemBean, MVVMBaseViewHolder<ItemOfficialBinding>>(arrayListOf()) {
    override fun createItemBinding(parent: ViewGroup): ViewBinding = ItemOfficialBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    override fun convertItem(holder: MVVMBaseViewHolder<ItemOfficialBinding>, item: OfficialItemBean) {

    }
}
