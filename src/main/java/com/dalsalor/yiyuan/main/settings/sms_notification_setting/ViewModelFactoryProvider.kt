/*
 * Returns the activity's defaultViewModelProviderFactory and reads the property again on every
 * invoke instead of caching it.
 */
package com.dalsalor.yiyuan.main.settings.sms_notification_setting

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/** 提供 Activity 的默认 ViewModel 工厂 */
internal class ViewModelFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
