package com.dalsalor.yiyuan.dialog.home.adapter

import android.view.View
import android.widget.Checkable
import app.core.common.visibility.getClickTime
import app.core.common.visibility.setClickTime

/**
 * 防抖的点击事件监听
 * @property target View 设置监听的View
 * @property delay Long 多次点击的时间间隔，小于视为快速点击
 * @property adapter EditRecommendAdapter 适配器
 * @property position Int 第几个Item
 * @constructor
 */
class DebouncedClickListener(
    private val target: View,
    private val delay: Long,
    private val adapter: EditRecommendAdapter,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {

        // The last accepted time is stored on the target view. Example with delay 800: the last
        // click at 1000 and a new one at 1700 gives 700, so it is dropped; 1801 is accepted.
        val currentTime = System.currentTimeMillis()
        //判断当前点击时间与上次点击的时间间隔是否大于我们设定的间隔时间 如果小于间隔时间不触发点击事件  delay
        //当前事件间隔时间大于 间隔时间 || 当前View为Checkable 显示 checkable true
        if (currentTime - target.getClickTime() > delay || target is Checkable) {
            // Only accepted clicks refresh the stored time. Checkable views always pass.
            target.setClickTime(currentTime)
            adapter.itemClick.invoke(position)
        }

    }
}
