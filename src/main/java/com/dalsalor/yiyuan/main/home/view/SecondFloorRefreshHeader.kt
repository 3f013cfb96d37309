/*
 * Header for a SmartRefreshLayout that inflates its layout into itself when built. The layout
 * calls onStateChanged to switch between a drag animation view and a loading animation view and to
 * set the hint text. It calls onMoving during drags to set the drag view's progress from the pull
 * percent.
 */
package com.dalsalor.yiyuan.main.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.dalsalor.yiyuan.databinding.LayoutSecondFloorRefreshHeaderBinding
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.internal.InternalAbstract
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshHeader

class SecondFloorRefreshHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : InternalAbstract(context, attrs, defStyleAttr), RefreshHeader {

    val binding = LayoutSecondFloorRefreshHeaderBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Two separate chains: the first sets which view is visible, and the second drives the loading
     * animation and text. Refreshing matches only the second, so visibility stays as
     * ReleaseToRefresh left it.
     */
    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        if (newState == RefreshState.None) {
            binding.viewMoving.visibility = VISIBLE
            binding.viewLoading.visibility = GONE
        } else if (newState == RefreshState.ReleaseToRefresh) {
            binding.viewMoving.visibility = GONE
            binding.viewLoading.visibility = VISIBLE
            binding.viewLoading.setProgress(0f)
        } else if (oldState == RefreshState.ReleaseToRefresh && newState == RefreshState.PullDownToRefresh) {
            binding.viewMoving.visibility = VISIBLE
            binding.viewLoading.visibility = GONE
        }

        if (newState == RefreshState.Refreshing) {
            binding.viewLoading.playAnimation()
            binding.loadingText.text="加载中..."
        } else if (newState == RefreshState.ReleaseToRefresh) {
            binding.loadingText.text="释放刷新"
        } else if (oldState == RefreshState.ReleaseToRefresh && newState == RefreshState.PullDownToRefresh) {
            // Backing below the release point stops the loading animation.
            binding.viewLoading.cancelAnimation()
            binding.loadingText.text="下拉刷新"
        } else if (newState == RefreshState.None) {
            binding.viewLoading.cancelAnimation()
            binding.loadingText.text="下拉刷新"
        }
    }

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
        super.onMoving(isDragging, percent, offset, height, maxDragHeight)

        // The shift by 0.3 makes the drag animation start only after 30% of the pull. For example,
        // percent 0.8 gives progress 0.5.
        var progress = percent - 0.3f
        // Out-of-range values reset to 0 instead of clamping, so percent 1.5 gives 1.2 and then 0.
        // Progress is also 0 while viewMoving is hidden.
        if (progress >= 0f && progress <= 1f && binding.viewMoving.visibility == VISIBLE) {
        } else {
            progress = 0f
        }
        binding.viewMoving.setProgress(progress)
    }
}
