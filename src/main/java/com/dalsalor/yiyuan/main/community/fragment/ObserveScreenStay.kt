/*
 * Measures how long the detail page view stays up. The start time is taken when this is called.
 * When the view lifecycle reaches ON_DESTROY, the elapsed milliseconds go to both tracking and the
 * view model's stat report.
 */
package com.dalsalor.yiyuan.main.community.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.dalsalor.yiyuan.bean.CommunityDetailBean
import com.dalsalor.yiyuan.main.community.helper.CommunityDetailGioHelper

/**
 * 监听屏幕停留时间，离开时上报停留时间
 */
fun CommunityDetailFragment.observeScreenStay(bean: CommunityDetailBean) {
    val screenAppearTime = System.currentTimeMillis()

    viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) {
            val screenDisappearTime = System.currentTimeMillis()

            val screenStayTime = screenDisappearTime - screenAppearTime

            CommunityDetailGioHelper.trackStayTime(screenStayTime)

            viewModel.reportCommunityStatTime(screenStayTime, bean)
        }
    })
}
