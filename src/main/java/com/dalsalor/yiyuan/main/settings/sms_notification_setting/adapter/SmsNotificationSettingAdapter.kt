/*
 * Shows a list of SMS notification settings in a RecyclerView. Each row is inflated from
 * ItemSmsNotificationSettingBinding and filled by its view holder, and diffing of submitted lists
 * uses CommonDiffCallback.
 */
package com.dalsalor.yiyuan.main.settings.sms_notification_setting.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.dalsalor.yiyuan.bean.settings.SmsNotificationSettingBean
import com.dalsalor.yiyuan.databinding.ItemSmsNotificationSettingBinding
import com.dalsalor.yiyuan.utils.adapter.CommonDiffCallback

class SmsNotificationSettingAdapter(
    private val onSwitchChanged: (SmsNotificationSettingBean, Boolean) -> Unit
) : ListAdapter<SmsNotificationSettingBean, SmsNotificationSettingViewHolder>(CommonDiffCallback()) {

    override fun onBindViewHolder(holder: SmsNotificationSettingViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SmsNotificationSettingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemSmsNotificationSettingBinding.inflate(inflater, parent, false)
        // Every holder gets the same callback, so the screen that owns this adapter decides how a
        // toggle request updates the list.
        return SmsNotificationSettingViewHolder(binding, onSwitchChanged)
    }
}
