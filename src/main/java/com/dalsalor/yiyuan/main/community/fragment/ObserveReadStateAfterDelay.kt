/*
 * Reports reading state for a detail page. It posts state false at once, waits 3000 ms, and logs a
 * show event. It then posts true once the view lifecycle is resumed.
 */
package com.dalsalor.yiyuan.main.community.fragment

import androidx.lifecycle.lifecycleScope
import com.dalsalor.yiyuan.bean.CommunityDetailBean
import com.dalsalor.yiyuan.main.community.helper.CommunityDetailGioHelper
import kotlinx.coroutines.delay

/**
 * 社区详情页上报阅读状态，停留3000ms后在页面恢复时再次上报
 */
suspend fun CommunityDetailFragment.observeReadStateAfterDelay(bean: CommunityDetailBean) {
    CommunityDetailGioHelper.trackStart()

    viewModel.postCommunityReadState(false, bean)

    // If the calling coroutine is cancelled during this wait, neither the show event nor the true
    // state is sent.
    delay(3000)
    CommunityDetailGioHelper.trackShow()

    viewLifecycleOwner.lifecycleScope.launchWhenResumed {
        viewModel.postCommunityReadState(true, bean)
    }
}
