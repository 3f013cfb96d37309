/*
 * Supplies ViewModel creation extras. It calls the optional producer on every invoke and uses the
 * activity's defaultViewModelCreationExtras when there is no producer.
 */
package com.dalsalor.yiyuan.main.settings.sms_notification_setting

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/** 提供额外 CreationExtras 或 Activity 默认值 */
internal class ViewModelCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
