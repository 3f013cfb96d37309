package com.dalsalor.yiyuan.main.home.viewmodel

import tsch.stech.qtech.case_.crash.CrashReporter

/**
 * Failures are handed to the crash reporter and not rethrown.
 */
object RedPointErrorHandler : (Throwable) -> Unit {
    override fun invoke(th: Throwable) {
        CrashReporter.report(th)
    }

}
