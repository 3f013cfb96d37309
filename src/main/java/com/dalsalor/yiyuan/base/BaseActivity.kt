package com.dalsalor.yiyuan.base

import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import com.dalsalor.yiyuan.app.BTApp
import org.simple.eventbus.EventBus
import tsch.stech.qtech.visibility.ErrorCallback
import tsch.stech.sq.analytics.ToastUtil2

/**
 * Base of the app's screens. onCreate sets up the status bar, registers the screen on the event
 * bus (so its @Subscriber methods receive events until onDestroy), then runs
 * [initViewProperty] and [initData], in that order.
 */
abstract class BaseActivity : AppCompatActivity(), ErrorCallback<String> {

    private var forbidAnimation = false

    abstract fun initData()

    abstract fun initViewProperty()

    /** True (the default) for a white status bar with dark icons; false leaves the theme's. */
    open fun setStatusBarWite(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (setStatusBarWite()) {
            window.statusBarColor = Color.WHITE
            WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = true
        }
        EventBus.getDefault().register(this)
        initViewProperty()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /** The application, typed: the screens reach the app's services through it. */
    override fun getApplicationContext(): BTApp = super.getApplicationContext() as BTApp

    /** With true, this screen opens and closes without a transition animation. */
    fun setForbidStartActivityAnimation(forbid: Boolean) {
        forbidAnimation = forbid
        if (forbid) overridePendingTransition(0, 0)
    }

    override fun finish() {
        super.finish()
        if (forbidAnimation) overridePendingTransition(0, 0)
    }

    fun showToast(text: String?) {
        if (!isFinishing) ToastUtil2.show(this, text)
    }

    open fun showToast_(text: String?) = showToast(text)

    override fun showErrorMsg(msg: String?) {
        showToast_(msg)
    }
}
