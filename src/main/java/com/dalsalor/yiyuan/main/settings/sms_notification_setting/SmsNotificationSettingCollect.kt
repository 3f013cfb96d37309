/*
 * Runs a settings list flow inside a coroutine tied to the owner's lifecycleScope and hands
 * collection to yyRepeatOnLifecycle with the given state. Each emitted list is submitted to the
 * activity's settingAdapter.
 */
package com.dalsalor.yiyuan.main.settings.sms_notification_setting

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.dalsalor.yiyuan.bean.settings.SmsNotificationSettingBean
import com.dalsalor.yiyuan.utils.extension.yyRepeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * 指定生命周期状态下重复收集 Flow 并提交到列表适配器
 *
 * @param owner 生命周期所有者
 * @param state 需要收集的生命周期状态
 * @param flow 设置列表数据流
 */
internal fun SmsNotificationSettingActivity.collectSettings(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<List<SmsNotificationSettingBean>>
) {
    owner.lifecycleScope.launch {
        owner.lifecycle.yyRepeatOnLifecycle(state) {
            // The bound reference reads settingAdapter when this block runs, so each emitted list
            // goes to that adapter instance.
            flow.collect(settingAdapter::submitList)
        }
    }
}
