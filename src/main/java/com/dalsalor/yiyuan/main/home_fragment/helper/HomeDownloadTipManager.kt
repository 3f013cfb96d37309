/*
 * Gives the title bar's download icon a callback. The callback reports tip clicks, allows tips
 * only while the fragment is resumed, and hosts the tip view inside the home root layout. Nothing
 * happens until init() attaches it.
 */
package com.dalsalor.yiyuan.main.home_fragment.helper

import android.view.View
import android.view.ViewGroup
import com.dalsalor.common.view.download.HomeDownTipView
import com.dalsalor.yiyuan.databinding.FragmentHomeBinding
import com.dalsalor.yiyuan.main.home_fragment.HomeFragment
import tsch.stech.sq.analytics.EventReporter

/**
 * 首页下载提示：标题栏下载图标的提示气泡挂到首页根布局上，点击上报。
 */
class HomeDownloadTipManager(
    private val fragment: HomeFragment,
    private val binding: FragmentHomeBinding,
) {
    /**
     * Held in a field so the same callback object stays with the icon for the manager's life.
     */
    private val tipCallback = object : HomeDownTipView.ShowTipCallBack {
        override fun onClick() {
            EventReporter.reportHomeDownTipClick("首页")
        }

        // Removing a view that is not a child of the root does nothing.
        override fun onTipHide(view: View) {
            (binding.root as ViewGroup).removeView(view)
        }

        override fun onTipPositioned(view: View, layoutParams: ViewGroup.MarginLayoutParams) {
            // The layout's root view must be a ViewGroup for this cast to hold.
            val root = binding.root as ViewGroup
            // The view is removed first so a repositioned tip is re-added with the new layout
            // params instead of being added twice.
            root.removeView(view)
            // A view still held by another parent is left where it is.
            if (view.parent == null) {
                root.addView(view, layoutParams)
            }
        }

        // Tips show only while the home page is on screen.
        override fun isEnabled(): Boolean = fragment.isResumed
    }

    fun init() {
        binding.ivDownload.setShowTipCallBack(tipCallback)
    }
}
