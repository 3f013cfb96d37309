package com.dalsalor.yiyuan.main.settings.notification_setting.adapter

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.databinding.ItemNotificationSettingIntervalBinding

/** The gap row between groups of notification settings; it shows no data. */
class NotificationSettingIntervalViewHolder(
    val binding: ItemNotificationSettingIntervalBinding
) : RecyclerView.ViewHolder(binding.root)
