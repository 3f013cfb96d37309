package com.dalsalor.yiyuan.main.home.viewmodel

object RedEnvelopeTipsErrorLogger : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // The error is only printed, not rethrown, so it ends here.
        it.printStackTrace()
    }
}
