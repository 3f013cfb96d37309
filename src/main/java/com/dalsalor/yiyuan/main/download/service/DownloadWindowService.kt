package com.dalsalor.yiyuan.main.download.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PixelFormat
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.view.Gravity
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import com.dalsalor.yiyuan.main.download.DownloadActivity
import tsch.stech.qtech.for_.download.DownloadManager2

/**
 * 下载悬浮窗：绑定期间在其他应用之上显示进行中的下载，点击打开下载管理，
 * 关闭按钮或没有进行中的下载时通知监听者（由 DownloadWindowHelper 解绑）。
 */
class DownloadWindowService : Service() {

    /** 悬浮窗的状态回调 */
    interface FloatWindowListener {
        /** 没有进行中的下载了 */
        fun onDownloadsIdle()

        /** 用户关闭了悬浮窗 */
        fun onWindowClosed()
    }

    inner class ServiceBinder : Binder() {
        fun addListener(listener: FloatWindowListener) {
            if (!listeners.contains(listener)) listeners.add(listener)
        }

        fun removeListener(listener: FloatWindowListener) {
            listeners.remove(listener)
        }

        /** 按当前下载任务刷新悬浮窗 */
        fun refresh() = this@DownloadWindowService.refresh()
    }

    private val binder = ServiceBinder()

    private val listeners = ArrayList<FloatWindowListener>()

    private var windowView: LinearLayout? = null

    private var textView: TextView? = null

    override fun onBind(intent: Intent?): IBinder {
        showWindow()
        refresh()
        return binder
    }

    override fun onUnbind(intent: Intent?): Boolean {
        removeWindow()
        return false
    }

    override fun onDestroy() {
        removeWindow()
        listeners.clear()
        super.onDestroy()
    }

    private fun showWindow() {
        if (windowView != null) return
        val status = TextView(this).apply {
            setTextColor(Color.WHITE)
            setOnClickListener {
                DownloadActivity.jump(this@DownloadWindowService)
            }
        }
        val close = TextView(this).apply {
            text = "关闭"
            setTextColor(Color.WHITE)
            setOnClickListener {
                removeWindow()
                ArrayList(listeners).forEach { it.onWindowClosed() }
            }
        }
        val layout = LinearLayout(this).apply {
            orientation = LinearLayout.HORIZONTAL
            setBackgroundColor(Color.parseColor("#CC17171A"))
            addView(status)
            addView(close)
        }
        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            @Suppress("DEPRECATION")
            WindowManager.LayoutParams.TYPE_PHONE
        }
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            type,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        ).apply { gravity = Gravity.END or Gravity.CENTER_VERTICAL }
        try {
            (getSystemService(Context.WINDOW_SERVICE) as WindowManager).addView(layout, params)
            windowView = layout
            textView = status
        } catch (e: Exception) {
            // 没有悬浮窗权限时不显示
            e.printStackTrace()
        }
    }

    private fun removeWindow() {
        val view = windowView ?: return
        windowView = null
        textView = null
        try {
            (getSystemService(Context.WINDOW_SERVICE) as WindowManager).removeView(view)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun refresh() {
        // 状态 1 为下载中
        val active = DownloadManager2.getInstance(this).tasks.filter { it.status == 1 }
        if (active.isEmpty()) {
            textView?.text = ""
            ArrayList(listeners).forEach { it.onDownloadsIdle() }
            return
        }
        val first = active[0]
        // progress is the engine's speed sample (bytes); the share done is offset of total
        val percent = if (first.total > 0) first.offset * 100 / first.total else 0
        textView?.text = if (active.size == 1) {
            "${first.gameName} $percent%"
        } else {
            "${first.gameName} $percent% 等${active.size}个下载"
        }
    }
}
