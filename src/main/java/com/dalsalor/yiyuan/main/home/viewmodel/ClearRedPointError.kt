/*
 * Error handler that forwards any throwable to CrashReporter for reporting.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import tsch.stech.qtech.case_.crash.CrashReporter

val ClearRedPointError: (Throwable) -> Unit = { e -> CrashReporter.report(e) }
