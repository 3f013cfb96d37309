/*
 * Shows one view as a draggable application-level window and holds the view and WindowManager only
 * through weak references. show adds the view and stores it with its tap callback. The first show
 * also registers activity lifecycle callbacks, and on each activity resume the view is taken out
 * of its current window and added to the resumed activity's window. Every show also attaches the
 * lazily built LiveData observer to ActivityLifecycleManager's resume status. dismiss clears both
 * references and removes the view if it is showing.
 */
package com.dalsalor.yiyuan.manager

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import com.dalsalor.yiyuan.app.BTApp
import java.lang.ref.WeakReference
import kotlin.math.abs
import tsch.stech.qtech.util.DimenUtils

class FloatDialogManager {

    private var viewRef: WeakReference<View>? = null

    private var windowManagerRef: WeakReference<WindowManager>? = null

    /**
     * Kept so that a re-attach on resume gives the new touch listener the same tap callback.
     */
    private var clickCallback: ((MotionEvent) -> Any?)? = null

    /**
     * Ensures the lifecycle callbacks are registered only once, however often show is called.
     */
    private var lifecycleObserved = false

    /**
     * A single instance is built, so the repeated observeForever calls in
     * observerActivityLifecycle always pass the same observer.
     */
    private val foregroundObserver by lazy { ActivityLifecycleObserver(ActivityLifecycleManager.getInstance().resumeStatus, this) }

    fun dismiss(){
        viewRef?.get()?.let {
            // The references are cleared before the isShown check, so even a hidden view is not
            // re-attached on the next resume.
            viewRef?.clear()
            windowManagerRef?.clear()
            // The view's own context supplies the WindowManager because the stored reference was
            // just cleared.
            val windowManager = it.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
            if(!it.isShown){
                return
            }
            if(windowManager != null){
                try {
                    windowManager.removeView(it)
                }catch (e: Exception){
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * The first call registers the lifecycle callback; each call adds the one LiveData observer
     * again if it has removed itself.
     */
    fun show(context: Context, view: View, callback: ((MotionEvent) -> Any?)?){
        // attachView runs first, so if addView throws, the previously stored view and callback are
        // left in place.
        attachView(context, view, callback)
        viewRef = WeakReference(view)
        clickCallback = callback

        observerActivityLifecycle()
    }

    /**
     * Time of the latest ACTION_DOWN; it is shared by every touch listener this manager installs.
     */
    private var downTime = 0L

    @SuppressLint("ClickableViewAccessibility")
    private fun attachView(context: Context, view: View, callback: ((MotionEvent) -> Any?)?){
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val wmParams = WindowManager.LayoutParams().apply {
            type = WindowManager.LayoutParams.TYPE_APPLICATION

            flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE

            format = 1

            width = WindowManager.LayoutParams.WRAP_CONTENT

            height = WindowManager.LayoutParams.WRAP_CONTENT

            gravity = Gravity.TOP or Gravity.LEFT

            // The view starts at the left edge with its top at half the screen height.
            y = DimenUtils.getScreenHeight(context) / 2
        }
        windowManager.addView(view, wmParams)
        windowManagerRef = WeakReference(windowManager)

        // The down position is local to this attach, so each re-attach starts with a fresh
        // listener state.
        var rawY = 0f
        val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        view.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    downTime = System.currentTimeMillis()
                    rawY = event.rawY
                }
                MotionEvent.ACTION_MOVE -> {
                    // Movement is measured from the down point. With a slop of 24 px, a 10 px move
                    // leaves the view where it is, and once the finger passes 24 px every move
                    // repositions it.
                    if(abs(event.rawY - rawY) < touchSlop){
                        return@setOnTouchListener false
                    }
                    wmParams.x = 0
                    // This centres the view on the finger and pins it to the left edge. Example:
                    // rawY 800, height 100, status bar 60 gives y = 800 - 50 - 60 = 690.
                    wmParams.y = event.rawY.toInt() - (view.measuredHeight / 2) - BTApp.getStatusBarHeight(view.context)
                    windowManager.updateViewLayout(view, wmParams)
                }
                MotionEvent.ACTION_UP -> {
                    val currentTimeMillis = System.currentTimeMillis()
                    // A tap is any release within 200 ms of the down, so a very fast drag also
                    // fires the callback.
                    if (currentTimeMillis - downTime < 200 && callback != null) {
                        callback(event)
                    }
                }
            }
            // Returning false leaves every event unconsumed, so it also reaches the view's own
            // touch handling.
            false
        }
    }

    private fun observerActivityLifecycle(){
        // observeForever ignores the observer while it is still registered
        ActivityLifecycleManager.getInstance().resumeStatus.observeForever(foregroundObserver)
        if(lifecycleObserved){
            return
        }
        lifecycleObserved = true
        BTApp.getInstances().registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks{
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            }

            override fun onActivityStarted(activity: Activity) {
            }

            override fun onActivityResumed(activity: Activity) {
                // The stored WindowManager may belong to the previous activity, so the view is
                // removed from it before being added to the resumed one.
                viewRef?.get()?.let {
                    windowManagerRef?.get()?.let { windowManager ->
                        if(it.isAttachedToWindow){
                            windowManager.removeViewImmediate(it)
                        }
                        // addView fails for a view that already has a parent, so the view is
                        // re-attached only once it is detached. attachView then replaces
                        // windowManagerRef and the touch listener.
                        if(it.parent == null){
                            attachView(activity, it, clickCallback)
                        }
                    }
                }
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityDestroyed(activity: Activity) {
            }

        })
    }

    companion object {
        /**
         * The instance is created lazily on the first getInstance call and shared from then on.
         */
        private val INSTANCE by lazy { FloatDialogManager() }
        fun getInstance(): FloatDialogManager = INSTANCE
    }
}
