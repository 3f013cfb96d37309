/*
 * Error handler that only prints the stack trace of whatever error it receives.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

object RedEnvelopeTipsErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        error.printStackTrace()
    }
}
