/*
 * Only prints the stack trace of a failed recommended-card request and reports nothing.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

/**
 * 推荐游戏卡片接口失败回调
 */
class RecommendGameCardErrorHandler : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
