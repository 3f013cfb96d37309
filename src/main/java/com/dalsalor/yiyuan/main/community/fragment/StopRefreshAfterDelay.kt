/*
 * Hides the refresh spinner after a pause: 500 ms when the fragment's type is 2, otherwise 200 ms.
 */
package com.dalsalor.yiyuan.main.community.fragment

import kotlinx.coroutines.delay

suspend fun stopRefreshAfterDelay(fragment: ArticleItemFragment) {
    val delayTime = when (fragment.type) {
        2 -> 500L
        else -> 200L
    }
    delay(delayTime)
    fragment.binding.refresh.isRefreshing = false
}
