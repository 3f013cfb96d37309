package com.dalsalor.yiyuan.manager

import tsch.stech.qtech.case_.crash.CrashReporter

/**
 * 上报艾特所有人失败回调
 */
internal val ReportAitAllErrorCallback : (Throwable ) -> Unit = {
    CrashReporter.reportThrowable(it)
}
