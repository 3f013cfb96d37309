/*
 * Sends errors from the my-red-point request to CrashReporter without other handling.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import tsch.stech.qtech.case_.crash.CrashReporter

/**
 * 获取我的红点接口失败回调
 */
class MyRedPointErrorHandler : (Throwable) -> Unit {

    override fun invoke(t: Throwable) {
        CrashReporter.report(t)
    }
}
