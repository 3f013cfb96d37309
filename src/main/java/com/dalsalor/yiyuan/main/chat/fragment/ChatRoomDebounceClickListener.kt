/*
 * Throttles clicks on one view and, for each accepted click, asks LoginHelper to require login
 * using the fragment's context.
 */
package com.dalsalor.yiyuan.main.chat.fragment

import android.view.View
import android.widget.Checkable
import tsch.stech.qtech.util.LoginHelper
import app.core.common.visibility.getClickTime
import app.core.common.visibility.setClickTime

/**
 * 聊天室 防抖
 */
class ChatRoomDebounceClickListener(private val clickedView: View, private val intervalMillis: Long, private val fragment: ChatRoomFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        // Checkable views skip the interval check. For example, with an interval of 500 and a last
        // click at 1000, a tap at 1400 is ignored.
        if (currentTime - clickedView.getClickTime() > intervalMillis || clickedView is Checkable) {
            clickedView.setClickTime(currentTime)
            LoginHelper.requireLogin(fragment.requireContext())
        }
    }
}
