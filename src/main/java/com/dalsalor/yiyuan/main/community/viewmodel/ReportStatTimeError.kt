/*
 * Failure callback that discards the error without logging or retrying.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

/**
 * reportCommunityStatTime() 的失败回调，空实现
 */
object ReportStatTimeError : (Throwable) -> Unit {
    override fun invoke(error: Throwable): Unit {}
}
