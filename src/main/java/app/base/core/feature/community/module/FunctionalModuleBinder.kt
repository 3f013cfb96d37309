/*
 * Fills a community post's action row from a CommunityDetailBean and wires its four click targets.
 * Each listener is a QuickClick, which stamps its target view with the time of each accepted click
 * and ignores taps arriving too soon after it. An accepted tap runs a lambda that calls the
 * matching ItemCallback method only when LoginHelper.requireLogin returns true for the view's
 * context. Rebinding replaces the listeners, so a click carries the bean from the latest bind.
 */
package app.base.core.feature.community.module

import android.view.View
import android.widget.Checkable
import com.dalsalor.yiyuan.bean.CommunityDetailBean
import com.dalsalor.yiyuan.databinding.LayoutCommunityFunctionalModuleBinding
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import tsch.stech.qtech.util.LoginHelper
import app.core.common.visibility.getClickTime
import app.core.common.visibility.setClickTime

/**
 * 其他入口模块
 */
object FunctionalModuleBinder {
    /**
     * 绑定其他入口功能模块
     */
    fun bindFunctionalModule(binding: LayoutCommunityFunctionalModuleBinding, bean: CommunityDetailBean, callback: ItemCallback<CommunityDetailBean>) {
        binding.rowFirst.visibility = View.VISIBLE
        VdsAgent.onSetViewVisibility(binding.rowFirst, View.VISIBLE)
        // A status of exactly 1 selects the icon, and any other value or null leaves it
        // unselected.
        binding.iconTop.isSelected = bean.collectStatus == 1
        binding.iconMiddle.isSelected = bean.praiseSelf == 1
        // Missing counts are shown as 0.
        binding.labelFirst.text = (bean.collectTotal ?: 0L).toString()
        binding.labelFourth.text = (bean.replayCountStr ?: 0).toString()
        binding.labelSecond.text = (bean.likeCountStr ?: 0).toString()

        // The collect tap uses a 400 ms window, and the three rows use 800 ms.
        binding.labelThird.setOnClickListener(CollectClickListener(binding.labelThird, 400L, data = bean, callback = callback))
        binding.rowFirst.setOnClickListener(FirstRowClickListener(binding.rowFirst, 800L, data = bean, callback = callback))
        binding.rowThird.setOnClickListener(ReplyClickListener(binding.rowThird, 800L, data = bean, callback = callback))
        binding.rowSecond.setOnClickListener(SecondRowClickListener(binding.rowSecond, 800L, data = bean, callback = callback))
    }


    /**
     * 防止重复点击，Checkable 视图不受限制
     */
    open class QuickClick(private val targetView: View, private val periodMillis: Long, private val listener: View.OnClickListener) : View.OnClickListener {
        @Instrumented
        override fun onClick(v: View?) {
            VdsAgent.onClick(this, v)
            val current = System.currentTimeMillis()
            // A click passes when more than periodMillis has elapsed since the stored time. For
            // example, with 800 ms, a tap at 1000 after one at 300 waited 700 and is dropped,
            // while one at 1200 passes. Checkable views pass every time.
            if (current - targetView.getClickTime() > periodMillis || targetView is Checkable) {
                // Only accepted clicks update the time, so rejected taps do not extend the window.
                targetView.setClickTime(current)
                // The wrapped listener receives targetView, not the clicked v.
                listener.onClick(targetView)
            }
        }
    }

    class CollectClickListener(targetView: View, periodMillis: Long, callback: ItemCallback<CommunityDetailBean>, data: CommunityDetailBean)
        : QuickClick(targetView, periodMillis, {
        if (LoginHelper.requireLogin(it.context)) {
            callback.onCollectClick(data)
        }
    })


    class ReplyClickListener(targetView: View, periodMillis: Long, callback: ItemCallback<CommunityDetailBean>, data: CommunityDetailBean)
        : QuickClick(targetView, periodMillis, {
        if (LoginHelper.requireLogin(it.context)) {
            callback.onReplyClick(data)
        }
    })

    class FirstRowClickListener(targetView: View, periodMillis: Long, callback: ItemCallback<CommunityDetailBean>, data: CommunityDetailBean)
        : QuickClick(targetView, periodMillis, {
        if (LoginHelper.requireLogin(it.context)) {
            callback.onFirstRowClick(data)
        }
    })

    class SecondRowClickListener(targetView: View, periodMillis: Long, callback: ItemCallback<CommunityDetailBean>, data: CommunityDetailBean)
        : QuickClick(targetView, periodMillis, {
        if (LoginHelper.requireLogin(it.context)) {
            callback.onSecondRowClick(data)
        }
    })
}
