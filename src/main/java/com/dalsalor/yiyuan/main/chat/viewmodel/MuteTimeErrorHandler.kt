/*
 * Accepts a nullable throwable from the mute-time request and takes no action.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

/**
 * 获取禁言时间接口失败回调
 */
class MuteTimeErrorHandler : (Throwable?) -> Unit {

    override fun invoke(t: Throwable?) {
        // 失败时不做处理
    }
}
