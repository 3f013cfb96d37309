/*
 * Sends template exposure and click events from two entry points: a pager callback for page
 * changes, and reportTabClick for tab taps. Both skip one linkType.
 */
package com.dalsalor.yiyuan.main.home_fragment.helper

import androidx.viewpager2.widget.ViewPager2
import com.dalsalor.yiyuan.bean.details.RecomTopResult
import com.dalsalor.yiyuan.databinding.FragmentHomeBinding
import com.dalsalor.yiyuan.main.home_fragment.HomeFragment
import com.dalsalor.yiyuan.main.home_fragment.fragment_adapter.HomeFragmentAdapter
import tsch.stech.sq.analytics.EventReporter

/**
 * 首页模板埋点：切到某个模板页时上报曝光，点击模板标签时上报点击；
 * 房间模板（linkType "9"）两者都不报。
 */
class HomeTrackHelper(
    private val fragment: HomeFragment,
    private val binding: FragmentHomeBinding,
) {
    /**
     * Each call adds another page callback, so calling init() twice would report every exposure
     * twice.
     */
    fun init() {
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Nothing is reported when the adapter is not a HomeFragmentAdapter or has no
                // template at this position.
                val template = (binding.viewPager.adapter as? HomeFragmentAdapter)?.getTemplateAt(position) ?: return
                reportExposure(template)
            }
        })
    }

    fun reportExposure(template: RecomTopResult.TemplateListBean) {
        // The literal is compared first, so a null linkType is reported rather than throwing.
        if ("9" != template.linkType) {
            EventReporter.reportTemplateExposure(template)
        }
    }

    fun reportTabClick(template: RecomTopResult.TemplateListBean) {
        if ("9" != template.linkType) {
            EventReporter.reportTemplateClick(template)
        }
    }
}
