/*
 * Waits 500 ms, then sets the offscreen limit to templates minus one; for example, 4 templates
 * gives a limit of 3.
 */
package com.dalsalor.yiyuan.main.home.fragment

import com.dalsalor.yiyuan.bean.details.RecomTopResult
import kotlinx.coroutines.delay

internal suspend fun RecommendMainFragment.setOffscreenLimit(result: RecomTopResult) {
    delay(500)
    binding.pager.offscreenPageLimit = result.templateList.size - 1
}
