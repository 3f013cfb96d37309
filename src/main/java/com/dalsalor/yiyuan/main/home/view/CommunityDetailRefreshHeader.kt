/*
 * Refresh header for SmartRefreshLayout that spins an icon and sets a status title from the
 * layout's refresh state. The binding is inflated and attached to this view. An endlessly
 * repeating rotation runs only in the Refreshing state, is paused in every other state, and is
 * cancelled on detach.
 */
package com.dalsalor.yiyuan.main.home.view

import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import com.dalsalor.yiyuan.databinding.ViewCommunityDetailRefreshHeaderBinding
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.internal.InternalAbstract

class CommunityDetailRefreshHeader(context: Context) : InternalAbstract(context, null, 0) {

    val binding = ViewCommunityDetailRefreshHeaderBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * One full turn every 500 ms with linear timing, so back-to-back turns keep an even speed.
     */
    private val rotateAnimator = ObjectAnimator.ofFloat(binding.icon, "rotation", 0f, 360f).apply {
        duration = 500
        repeatMode = ObjectAnimator.RESTART
        repeatCount = ObjectAnimator.INFINITE
        interpolator = LinearInterpolator()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        rotateAnimator.cancel()
    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        super.onStateChanged(refreshLayout, oldState, newState)
        when (newState) {
            RefreshState.Refreshing -> {
                // After the first refresh the animator stays started but paused, so resume
                // continues from the paused angle rather than restarting at 0.
                if (rotateAnimator.isStarted) {
                    rotateAnimator.resume()
                } else {
                    rotateAnimator.start()
                }
            }

            else -> {
                // Pausing an animator that was never started does nothing, so early pull states
                // are harmless.
                rotateAnimator.pause()
            }

        }
        // Only these three states change the title; other states, such as pulling, keep the last
        // text.
        when (newState) {
            RefreshState.None -> {
                binding.title.text = "下拉刷新数据"
            }

            RefreshState.Refreshing -> {
                binding.title.text = "正在刷新数据"
            }

            RefreshState.RefreshFinish -> {
                binding.title.text = "刷新完成"
            }

            else -> {}

        }
    }

}
