/*
 * Binds message-setting rows, each with a switch that mirrors and edits the item's open flag (1
 * means on, any other value off); a toggle updates the model and sends the change through
 * MessageCenterHelper.
 */
package com.dalsalor.yiyuan.main.message.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.message.MessageConfigBean
import com.dalsalor.yiyuan.databinding.ItemMessageSettingBinding
import com.dalsalor.yiyuan.main.message.helper.MessageCenterHelper

/**
 * 消息设置列表 Adapter（DataBinding + switchButton）
 */
class MessageSettingAdapter(
    data: ArrayList<MessageConfigBean>
) : MVVMBaseQuickAdapter<MessageConfigBean, MVVMBaseViewHolder<ItemMessageSettingBinding>>(data) {

    override fun createItemBinding(parent: ViewGroup): ViewBinding =
        ItemMessageSettingBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    override fun convertItem(
        holder: MVVMBaseViewHolder<ItemMessageSettingBinding>,
        item: MessageConfigBean
    ) {
        holder.mBinding.setConfig(item)
        // The old listener is removed before isChecked is set, because a programmatic change fires
        // the listener, and a recycled row would otherwise report a change for its previous item.
        holder.mBinding.switchButton.setOnCheckedChangeListener(null)
        holder.mBinding.switchButton.isChecked = item.open == 1
        holder.mBinding.switchButton.setOnCheckedChangeListener { _, isChecked ->
            if ((item.open == 1) != isChecked) {
                item.open = if (isChecked) 1 else 0
                MessageCenterHelper.INSTANCE.updateMessageConfig(isChecked, item.code.toString())
            }
        }
    }
}
