/*
 * Queues notifications and shows them one at a time in a window at the top of the current top
 * activity. postNotification feeds an unbounded channel, and one main-thread loop, started when
 * the object is first used, takes each item in turn. The loop skips an item if an interceptor
 * claims it or it was already dismissed. Otherwise it builds the view with onCreateView and waits
 * until the duration ends or dismiss cancels the timer job in jobs. It then removes the view
 * before taking the next item.
 */
package com.dalsalor.yiyuan.manager

import android.content.Context
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.collection.ArrayMap
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.norteria.yiyuan.R
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tsch.stech.qtech.util.ActivityStack
import tsch.stech.qtech.util.DimenUtils

object GlobalNotificationManager {

    /**
     * onCreateView receives the padded background frame as parent, the notification itself and the
     * activity's lifecycle coroutine scope for that display.
     */
    class Notification(val duration: Long, val data: Any?, val onCreateView: (parent: ViewGroup, manager: Notification, scope: CoroutineScope) -> View) {

        var dismissed: Boolean = false
            private set

        /**
         * For a queued notification only the flag matters, and the loop skips it. For one on
         * screen, cancelling its timer ends the wait so the view is removed early.
         */
        fun dismiss() {
            dismissed = true
            jobs[this]?.cancel()
        }
    }

    /**
     * Capacity Int.MAX_VALUE is the unlimited setting, so send never suspends waiting for space.
     */
    private val channel = Channel<Notification>(Int.MAX_VALUE)
    /**
     * Holds the timer job only while its notification's view is attached.
     */
    private val jobs = ArrayMap<Notification, Job>()

    fun interface Interceptor {
        fun intercept(notification: Notification): Boolean
    }

    /**
     * Checked in insertion order, and the first that returns true consumes the notification.
     */
    private val interceptors = ArrayList<Interceptor>()

    fun removeInterceptor(interceptor: Interceptor) = interceptors.remove(interceptor)

    fun addInterceptor(interceptor: Interceptor) = interceptors.add(interceptor)

    /** Whether any interceptor is registered (another notice holds the screen). */
    fun hasInterceptor(): Boolean = interceptors.isNotEmpty()

    init {
        GlobalScope.launch(Dispatchers.Main) {
            while (isActive) {
                val notification = channel.receive()
                var intercept = false
                // With no interceptors registered, every notification that is not dismissed
                // reaches display.
                for (interceptor in interceptors) {
                    if (interceptor.intercept(notification)) {
                        intercept = true
                        break
                    }
                }
                intercept = intercept || notification.dismissed
                if (intercept) {
                    continue
                }

                //准备显示
                withContext(Dispatchers.Main) {
                }
                // If the top activity is not a FragmentActivity, the notification is dropped
                // without being shown.
                val activity = ActivityStack.getTopActivity()
                if (activity is FragmentActivity) {
                    activity.lifecycleScope.launch {
                        val wm = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                        val params = WindowManager.LayoutParams()
                        params.type = WindowManager.LayoutParams.TYPE_APPLICATION
                        params.format = PixelFormat.TRANSPARENT
                        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        params.width = ViewGroup.LayoutParams.MATCH_PARENT
                        params.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
                        // Not focusable and not touch-modal, so input outside the window still
                        // reaches the activity beneath.
                        params.flags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        params.windowAnimations = R.style.GlobalNotificationAnimStyle

                        val container = FrameLayout(activity).apply {
                            fitsSystemWindows = true
                        }

                        val bgView = FrameLayout(activity).apply {
                            val padding = DimenUtils.dpToPx(14, activity)
                            setPadding(padding, 0, padding, 0)
                            addView(notification.onCreateView(this, notification, this@launch))
                        }
                        container.addView(bgView)
                        wm.addView(container, params)
                        // The join below returns when the delay finishes or dismiss cancels this
                        // job. If the activity scope is cancelled meanwhile, the caught exception
                        // still lets the view be removed.
                        val job = launch { delay(notification.duration) }
                        jobs[notification] = job
                        try {
                            job.join()
                        } catch (e: CancellationException) {
                            e.printStackTrace()
                        }
                        jobs.remove(notification)
                        try {
                            wm.removeViewImmediate(container)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }.join()
                }
            }
        }
    }


    /**
     * Sends from a new main-thread coroutine, so the caller returns before the notification is
     * queued.
     */
    @Synchronized
    fun postNotification(notification: Notification) {
        GlobalScope.launch(Dispatchers.Main) {
            channel.send(notification)
        }
    }

    /**
     * True while a notification's timer is running.
     */
    val isShowing get() = jobs.size > 0
}
