/*
 * Error handler that forwards any throwable to CrashReporter for reporting.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import tsch.stech.qtech.case_.crash.CrashReporter

val MessageStatusError: (Throwable) -> Unit = { throwable ->
    CrashReporter.report(throwable)
}
