/*
 * Reads the activity's viewModelStore on each invoke and returns it without caching.
 */
package com.dalsalor.yiyuan.main.settings.sms_notification_setting

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/** 提供 Activity 的 ViewModelStore */
internal class ViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
