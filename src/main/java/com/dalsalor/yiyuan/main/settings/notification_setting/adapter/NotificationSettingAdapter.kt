/*
 * Shows a mixed list in which each NotificationSettingBean becomes a normal row with title, status
 * and switch, and any other item becomes an interval row. getItemViewType picks the layout,
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder fills only normal rows.
 * The two callbacks are handed to every normal holder. The item decoration calls getItemViewType
 * for neighbouring positions, so that method must accept indices outside the list.
 */
package com.dalsalor.yiyuan.main.settings.notification_setting.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.bean.settings.NotificationSettingBean
import com.dalsalor.yiyuan.databinding.ItemNotificationSettingBinding
import com.dalsalor.yiyuan.databinding.ItemNotificationSettingIntervalBinding
import com.dalsalor.yiyuan.utils.adapter.CommonDiffCallback

class NotificationSettingAdapter(
    private val onItemClick: (NotificationSettingBean) -> Unit,
    private val onSwitchChange: (NotificationSettingBean, Boolean) -> Unit
) : ListAdapter<Any, RecyclerView.ViewHolder>(CommonDiffCallback()) {

    override fun getItemViewType(position: Int): Int {
        return when {
            position == RecyclerView.NO_POSITION -> super.getItemViewType(position)
            // The decoration asks about position - 1 and position + 1. For -1 (equal to
            // NO_POSITION) or itemCount, the base adapter's default of 0 is returned, which
            // differs from both constants, so the list edges count as "not a normal row".
            position >= itemCount -> super.getItemViewType(position)
            else -> {
                when (getItem(position)) {
                    is NotificationSettingBean -> ITEM_VIEW_TYPE_NORMAL
                    else -> ITEM_VIEW_TYPE_INTERVAL
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = getItem(position)
        when {
            // Interval rows get no data bound here.
            holder is NotificationSettingViewHolder && data is NotificationSettingBean -> {
                holder.bind(data)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return if (viewType == ITEM_VIEW_TYPE_NORMAL) {
            NotificationSettingViewHolder(
                binding = ItemNotificationSettingBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                ),
                onItemClick = onItemClick,
                onSwitchChange = onSwitchChange
            )
        } else {
            NotificationSettingIntervalViewHolder(
                binding = ItemNotificationSettingIntervalBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )
        }
    }

    companion object {
        const val ITEM_VIEW_TYPE_NORMAL = 0x000003e9
        private const val ITEM_VIEW_TYPE_INTERVAL = 0x000003ea
    }
}
