/*
 * Reports any failure of the red-point clearing request to CrashReporter, with no other handling.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import tsch.stech.qtech.case_.crash.CrashReporter

/**
 * 清除红点接口失败回调
 */
class ClearRedPointErrorHandler : (Throwable) -> Unit {

    override fun invoke(t: Throwable) {
        CrashReporter.report(t)
    }
}
