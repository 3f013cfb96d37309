/*
 * Accepts a tap only if more than throttleMillis have passed since clickView's last accepted tap,
 * or always for Checkable views. An accepted tap records the time, calls requireLogin, then runs
 * the EmptyLoginView's loginCallback.
 */
package com.dalsalor.common.view

import android.content.Context
import android.view.View
import android.widget.Checkable
import app.core.ext.util.requireLogin
import tsch.stech.qtech.visibility.clickTime

/**
 * 点击监听器，一定时间内防止重复点击
 *
 * 封装TextView的OnClickListener
 *
 * @param clickView        带点击事件的View
 * @param throttleMillis   防抖动间隔
 * @param context          上下文
 * @param view             登录布局
 */
class ThrottledClickListener(
    private val clickView: View,
    private val throttleMillis: Long,
    private val context: Context,
    private val view: EmptyLoginView
    ) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentTimeMillis = System.currentTimeMillis()
        // Example: with 800 ms, a tap 500 ms after an accepted one is ignored.
        if (currentTimeMillis - clickView.clickTime > throttleMillis || clickView is Checkable) {
            clickView.clickTime = currentTimeMillis
            requireLogin(context)
            view.loginCallback?.invoke()
        }
    }
}
