/*
 * Throttles clicks on the reply's quoted text by keeping the last accepted click time on the view.
 * An accepted click calls jumpToReply(bean, false), so the target opens without top-view jump
 * info.
 */
package com.dalsalor.yiyuan.main.personal.adapter.viewHolder

import android.view.View
import android.widget.Checkable

import com.dalsalor.yiyuan.bean.personal.PersonalReplayBean

import app.core.common.visibility.getClickTime
import app.core.common.visibility.setClickTime

/**
 * 自定义 OnClickListener（防抖）
 */
class ThrottledClickListener(
    private val view: View,                          // 被点击的 View
    private val intervalMillis: Long,               // 防抖间隔
    private val holder: PersonalReplayViewHolder,   // 持有的 ViewHolder 引用
    private val bean: PersonalReplayBean            // 数据对象
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()

        // 判断是否已过防抖间隔
        if ((now - view.getClickTime()) > intervalMillis || view is Checkable) {
            // 更新点击时间
            view.setClickTime(now)
            holder.jumpToReply(bean, false)
        }
    }
}
