/*
 * Routes taps on JPush notifications to PushMessageService.handleClickJump with the notification's
 * extras. Other receiver callbacks keep JPushMessageReceiver's behavior.
 */
package com.dalsalor.yiyuan.main.jpush

import android.content.Context
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver

/**
 * 极光推送广播：点开通知时按附加字段跳转（与 PushMessageService 同一套路由）。
 */
class PushMessageReceiver : JPushMessageReceiver() {

    override fun onNotifyMessageOpened(context: Context, message: NotificationMessage) {
        PushMessageService.handleClickJump(context, message.notificationExtras)
    }
}
