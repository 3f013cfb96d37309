/*
 * Waits 800 ms, then calls changeNavigator(true) unless navigatorTime became nonzero meanwhile or
 * the scope was cancelled.
 */
package com.dalsalor.yiyuan.main.community.fragment

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.updateNavigatorAfterDelay(
    fragment: ArticleItemFragment,
    navigatorTime: Ref.LongRef
) {
    // Goes on only when showBottomNavigator is exactly false; null or true returns at once.
    if (fragment.chatViewModel.showBottomNavigator.value != false) return
    delay(800L)
    if (navigatorTime.element == 0L && isActive) fragment.changeNavigator(true)
}
