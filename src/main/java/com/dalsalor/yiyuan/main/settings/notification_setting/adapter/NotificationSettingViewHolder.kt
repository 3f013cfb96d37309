/*
 * Binds one NotificationSettingBean to a normal row and forwards taps and switch toggles to the
 * adapter's callbacks. Each callback fires only when the setting shows the related control.
 */
package com.dalsalor.yiyuan.main.settings.notification_setting.adapter

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.bean.settings.NotificationSettingBean
import com.dalsalor.yiyuan.databinding.ItemNotificationSettingBinding

class NotificationSettingViewHolder(
    private val binding: ItemNotificationSettingBinding,
    private val onItemClick: (NotificationSettingBean) -> Unit,
    private val onSwitchChange: (NotificationSettingBean, Boolean) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: NotificationSettingBean) {
        binding.tvTitle.text = data.setting.title
        binding.point.isVisible = data.redPointEnable
        binding.tvStatus.text = data.statusText
        binding.groupStatus.isVisible = data.setting.showStatus
        // The old listener is cleared before isChecked is set. Otherwise a recycled holder would
        // report this programmatic change through the listener of the item it showed before.
        binding.switcher.setOnCheckedChangeListener(null)
        binding.switcher.isChecked = data.switchEnable
        binding.switcher.isVisible = data.setting.showSwitch
        binding.container.setOnClickListener {
            if (data.setting.showStatus) {
                onItemClick(data)
            }
        }
        binding.switcher.setOnCheckedChangeListener { _, isChecked ->
            if (data.setting.showSwitch) {
                onSwitchChange(data, isChecked)
            }
        }
    }
}
