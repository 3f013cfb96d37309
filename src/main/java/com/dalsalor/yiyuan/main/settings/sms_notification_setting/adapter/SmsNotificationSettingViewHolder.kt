/*
 * Renders one SMS notification setting row and turns taps on its mask view into a toggle request.
 * bind copies the name and enabled state into the views and attaches a new SwitchClickListener
 * that holds that row's bean. The listener throttles taps using a click time stored on the view,
 * then reports the inverted state through the holder's callback.
 */
package com.dalsalor.yiyuan.main.settings.sms_notification_setting.adapter

import android.view.View
import android.widget.Checkable

import androidx.recyclerview.widget.RecyclerView

import app.core.common.visibility.getClickTime
import app.core.common.visibility.setClickTime
import com.dalsalor.yiyuan.bean.settings.SmsNotificationSettingBean
import com.dalsalor.yiyuan.databinding.ItemSmsNotificationSettingBinding
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class SmsNotificationSettingViewHolder(
    private val binding: ItemSmsNotificationSettingBinding,
    private val onSwitchChanged: (SmsNotificationSettingBean, Boolean) -> Unit
)
    : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: SmsNotificationSettingBean) {
        binding.tvName.text = data.name
        binding.switcher.isChecked = data.isEnabled

        // A new listener is created on every bind so it captures the bean now shown in this row;
        // the 800 ms interval is checked against maskSwitch's stored click time.
        binding.maskSwitch.setOnClickListener(SwitchClickListener(binding.maskSwitch, interval = 800, this, data))
    }

    class SwitchClickListener(
        private val target: View,
        private val interval: Long,
        private val holder: SmsNotificationSettingViewHolder,
        private val data: SmsNotificationSettingBean
    ) :
        View.OnClickListener {

        @Instrumented
        override fun onClick(v: View?) {
            VdsAgent.onClick(this, v)
            val currentTime = System.currentTimeMillis()
            // 防重复点击：距上次点击超过 interval，或目标为 Checkable 时才响应
            if (currentTime - target.getClickTime() > interval || target is Checkable) {
                // With interval 800, a click stamped at 1000 and a new one at 1500 differ by 500,
                // so the new click is ignored unless the target is Checkable. At 1900 the gap is
                // 900, so the click is handled and the stamp is updated.
                target.setClickTime(currentTime)
                // Only the requested new state is sent; the bean and the switch are not changed
                // here.
                holder.onSwitchChanged(data, !data.isEnabled)
            }
        }
    }
}
