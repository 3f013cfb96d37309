/*
 * Subscribes this helper to the default event bus and ties its unregistering to the fragment's
 * view lifecycle. Both subscriber methods act on the binding's pager: one restyles the title bar
 * for the current page, and the other turns swiping on or off.
 */
package com.dalsalor.yiyuan.main.home_fragment.helper

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.dalsalor.yiyuan.bean.main.TopicColorEvent
import com.dalsalor.yiyuan.databinding.FragmentHomeBinding
import com.dalsalor.yiyuan.main.home_fragment.HomeFragment
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * 首页的事件总线订阅：子页面滚动时刷新标题栏风格，网页要求时锁住横向翻页。
 * 随 Fragment 视图注册，视图销毁时注销。
 */
class HomeEventBusHelper(
    private val fragment: HomeFragment,
    private val binding: FragmentHomeBinding,
) {
    /**
     * Call only after the fragment's view exists, since viewLifecycleOwner throws before that.
     * Each call registers again and adds another observer, so call it once per view.
     */
    fun register() {
        EventBus.getDefault().register(this)
        fragment.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            // Runs on the view lifecycle's destroy, so a recreated view needs a new register()
            // call.
            override fun onDestroy(owner: LifecycleOwner) {
                EventBus.getDefault().unregister(this@HomeEventBusHelper)
            }
        })
    }

    /**
     * The event's content is not read; only the pager's current page decides the style.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "CHANGE_RECOMMEND_TOP_COLOR")
    fun onContentScrolled(event: TopicColorEvent) {
        fragment.updateTitleBarStyle(binding.viewPager.currentItem)
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "web_scroll_status")
    fun onWebScrollStatus(scrollable: Boolean) {
        // Only the page on screen passes the web page's lock on to the pager.
        if (fragment.isResumed && fragment.isVisible) {
            // A false value keeps horizontal paging locked until a later true arrives while the
            // fragment is resumed and visible.
            binding.viewPager.isUserInputEnabled = scrollable
        }
    }
}
