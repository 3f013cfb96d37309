/*
 * Shows an overlay download ball for as long as a client stays bound: onBind adds the window and
 * refreshes it, and onUnbind and onDestroy remove it. The window is a DragFrame wrapping a
 * GameDownloadingFloatView. Dragging changes the one shared params object and pushes it through
 * WindowManager.updateViewLayout. refresh reads the task list from DownloadManager2 and shows the
 * first task with status 1. When no task has status 1 and no install tip is up, it calls
 * onDownloadsIdle on each registered listener, and dismissing the tip runs refresh again.
 */
package com.dalsalor.yiyuan.main.download.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.WindowManager
import android.widget.FrameLayout
import com.dalsalor.yiyuan.main.game.view.GameDownloadingFloatView
import kotlin.math.abs
import tsch.stech.qtech.for_.download.DownloadManager2

/**
 * 下载悬浮窗：绑定期间在其他应用之上显示下载悬浮球（GameDownloadingFloatView：图标、进度、数量、安装提示），
 * 可拖动并停靠在屏幕边缘；没有进行中的下载时通知监听者（由 DownloadWindowHelper 解绑）。
 */
class DownloadWindowService : Service() {

    /** 悬浮窗的状态回调 */
    interface FloatWindowListener {
        /** 没有进行中的下载了 */
        fun onDownloadsIdle()

        /** 用户关闭了悬浮窗 */
        fun onWindowClosed()
    }

    /**
     * Returned from onBind. A client holding it changes the service's own listener list and can
     * trigger refresh directly.
     */
    inner class ServiceBinder : Binder() {
        fun addListener(listener: FloatWindowListener) {
            // Duplicates are skipped, so one listener gets a single onDownloadsIdle per idle
            // refresh.
            if (!listeners.contains(listener)) listeners.add(listener)
        }

        fun removeListener(listener: FloatWindowListener) {
            listeners.remove(listener)
        }

        /** 按当前下载任务刷新悬浮窗 */
        fun refresh() = this@DownloadWindowService.refresh()
    }

    private val binder = ServiceBinder()

    /**
     * refresh iterates over a copy of this list, so a listener may unregister itself inside its
     * callback.
     */
    private val listeners = ArrayList<FloatWindowListener>()

    /**
     * Non-null exactly while the frame is attached. showWindow checks it to avoid a second window,
     * and removeWindow uses it to know what to detach.
     */
    private var windowView: FrameLayout? = null

    /**
     * Null whenever there is no window, so refresh's view calls do nothing and isTipShowing reads
     * as not showing.
     */
    private var floatView: GameDownloadingFloatView? = null

    /**
     * One instance is shared by showWindow and DragFrame. With END or TOP gravity, x counts inward
     * from the right edge and y down from the top. FLAG_NOT_FOCUSABLE lets key input reach the app
     * behind.
     */
    private val params = WindowManager.LayoutParams(
        WindowManager.LayoutParams.WRAP_CONTENT,
        WindowManager.LayoutParams.WRAP_CONTENT,
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        else @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_PHONE,
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
        PixelFormat.TRANSLUCENT
    ).apply { gravity = Gravity.END or Gravity.TOP }

    /**
     * Looked up again on every access rather than cached.
     */
    private val windowManager get() = getSystemService(Context.WINDOW_SERVICE) as WindowManager

    override fun onBind(intent: Intent?): IBinder {
        // The window is added before refresh so the first refresh can fill the ball with the
        // current task.
        showWindow()
        refresh()
        return binder
    }

    override fun onUnbind(intent: Intent?): Boolean {
        removeWindow()
        // Returning false asks the system not to call onRebind later.
        return false
    }

    override fun onDestroy() {
        removeWindow()
        listeners.clear()
        super.onDestroy()
    }

    private fun showWindow() {
        // Guard so repeated calls never add a second overlay.
        if (windowView != null) return
        val ball = GameDownloadingFloatView(this)
        // the install tip closed: the float goes once nothing downloads
        ball.listener = object : GameDownloadingFloatView.OnTipDismissListener {
            override fun onTipDismiss() = refresh()
        }
        // Starts docked right, which matches END gravity with x = 0.
        ball.updateLocation(GameDownloadingFloatView.FloatLocation.RIGHT)
        val frame = DragFrame(ball)
        // Places the ball halfway down the screen, for example y = 1200 on a 2400 px tall display.
        params.y = resources.displayMetrics.heightPixels / 2
        try {
            windowManager.addView(frame, params)
            // The fields are set only after addView succeeds. If the add fails, the service keeps
            // no window and refresh leaves the view alone.
            windowView = frame
            floatView = ball
        } catch (e: Exception) {
            // 没有悬浮窗权限时不显示
            e.printStackTrace()
        }
    }

    /** Holds the ball: a finger that moves it drags the window, and on lifting it docks at the nearer side. */
    private inner class DragFrame(private val ball: GameDownloadingFloatView) : FrameLayout(this@DownloadWindowService) {
        /**
         * The raw screen coordinates at ACTION_DOWN, together with the params position at that
         * moment. Each move is applied as an offset from these values.
         */
        private var downX = 0f
        private var downY = 0f
        private var startX = 0
        private var startY = 0
        private var dragging = false

        init {
            addView(ball)
        }

        /**
         * Returns dragging. The ball receives taps until the finger passes the slop, and from then
         * on the frame takes the gesture.
         */
        override fun onInterceptTouchEvent(ev: MotionEvent) = track(ev)

        /**
         * Always true, so the frame keeps receiving the rest of the gesture once it handles one.
         */
        override fun onTouchEvent(ev: MotionEvent) = track(ev) || true

        private fun track(ev: MotionEvent): Boolean {
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = ev.rawX; downY = ev.rawY; startX = params.x; startY = params.y; dragging = false
                }
                // The two axes' distances are added together. With a slop of 24, moving 10 px
                // right and 16 px down gives 26 and starts a drag.
                MotionEvent.ACTION_MOVE -> if (dragging || abs(ev.rawX - downX) + abs(ev.rawY - downY) > ViewConfiguration.get(context).scaledTouchSlop) {
                    if (!dragging) ball.updateLocation(GameDownloadingFloatView.FloatLocation.DRAGGING)
                    dragging = true
                    // Because x is measured from the right edge, moving the finger 50 px right
                    // lowers x by 50.
                    params.x = startX - (ev.rawX - downX).toInt() // measured from the right edge
                    params.y = startY + (ev.rawY - downY).toInt()
                    windowManager.updateViewLayout(this, params)
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (dragging) {
                    // The side is chosen by where the finger lifts. On a 1080 px wide screen,
                    // lifting at x = 400 docks the ball left.
                    val left = ev.rawX < resources.displayMetrics.widthPixels / 2
                    // To dock left, x becomes the screen width minus the frame's width, so the
                    // frame's left edge meets the screen's left edge.
                    params.x = if (left) resources.displayMetrics.widthPixels - width else 0
                    windowManager.updateViewLayout(this, params)
                    ball.updateLocation(if (left) GameDownloadingFloatView.FloatLocation.LEFT else GameDownloadingFloatView.FloatLocation.RIGHT)
                    dragging = false
                    // Consumes the lift that ends a drag.
                    return true
                }
            }
            return dragging
        }
    }

    private fun removeWindow() {
        val view = windowView ?: return
        // The fields are cleared before removeView, so the service treats the window as gone even
        // if removeView throws.
        windowView = null
        floatView = null
        try {
            windowManager.removeView(view)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun refresh() {
        // 状态 1 为下载中; the ball shows the earliest running download, the install tip holds it
        val active = DownloadManager2.getInstance(this).tasks.filter { it.status == 1 }
        if (active.isEmpty()) {
            // When the tip is up, idle is not reported. For example, with the tip showing and no
            // task at status 1, nothing is sent until onTipDismiss calls refresh again.
            if (floatView?.isTipShowing != true) ArrayList(listeners).forEach { it.onDownloadsIdle() }
            return
        }
        // Only the first matching task in the list order reaches the ball.
        floatView?.refreshFromEntity(active[0])
    }
}
