/*
 * Passes any throwable from the emoji-state request straight to CrashReporter, and nothing else
 * happens on failure.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import tsch.stech.qtech.case_.crash.CrashReporter

/**
 * 获取表情状态失败回调
 */
class EmojiStateErrorHandler : (Throwable) -> Unit {

    override fun invoke(t: Throwable) {
        CrashReporter.report(t)
    }
}
