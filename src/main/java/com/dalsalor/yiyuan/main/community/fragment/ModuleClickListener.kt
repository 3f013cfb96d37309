/*
 * Handles taps on the content module area. After the debounce, it lets the fragment handle the
 * article type click. It then reports the module for the ViewPager's current page. No login is
 * required.
 */
package com.dalsalor.yiyuan.main.community.fragment

import android.view.View
import android.widget.Checkable
import app.base.feature.chat.ui.helper.CommunityReporter
import app.core.common.visibility.getClickTime
import app.core.common.visibility.setClickTime

/**
 * 内容模块点击事件
 */
class ModuleClickListener(
    private val clickedView: View,
    private val clickIntervalMs: Long,
    private val fragment: CommunityForumFragment,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - clickedView.getClickTime() > clickIntervalMs || clickedView is Checkable) {
            clickedView.setClickTime(currentTime)

            // Runs before the report, so the report reads whatever page vp shows after the
            // fragment has handled the click.
            fragment.onArticleTypeClick()

            val currentModule =
                fragment.communityTopConfig?.communityModule?.getOrNull(fragment.binding.vp.currentItem)
            // Nothing is reported when swapComment is null.
            fragment.swapComment?.let {
                CommunityReporter.reportModuleShow(it, currentModule)
            }
        }
    }
}
