/*
 * Shows a floating banner with text and a jump button as an application window over the given
 * context, once no global interceptor is active and after an optional 3 s wait.
 * showFloatOnlineGame builds the window inside one coroutine per banner, and that coroutine's
 * scope is the receiver of the drag and snap helpers, so cancelling it stops their animation
 * updates. A captured windowManager reference is shared by the click handler, the swipe-away
 * callback and the timeout. Whichever path removes the view first nulls it, and later paths then
 * skip removal. nextCallBack lets the caller chain the next banner.
 */
package com.dalsalor.yiyuan.main.home.helper

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import app.core.common.util.ext.ActivityHolder
import tsch.stech.qtech.util.DimenUtils
import tsch.stech.sq.analytics.EventReporter
import com.dalsalor.yiyuan.bean.main.PopReserveBean
import com.dalsalor.yiyuan.databinding.FloatViewOnlineGameBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.manager.GlobalNotificationManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class GameOnlineNotifyHelper {

    /**
     * 8 dp in pixels, used both as the window's x offset and as the left and right padding of the
     * root frame.
     */
    private val spaceStart by lazy {
        DimenUtils.dpToPx(8)
    }

    /**
     * 设置悬浮窗触摸监听器，用于处理拖动和松手事件
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun CoroutineScope.setFloatTouchListener(floatView: View, removeCallBack:()-> Unit) {
        // Only horizontal movement is tracked, so dragging never moves the banner vertically.
        var lastX = 0f // 记录上一次触摸事件的x坐标

        floatView.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // 按下时记录初始触摸位置
                    lastX = event.rawX
                }
                MotionEvent.ACTION_MOVE -> {
                    // 拖动过程中更新悬浮窗位置
                    val deltaX = (event.rawX - lastX).toInt()
                    // Each MOVE adds only the distance since the previous event; for example, rawX
                    // 200 then 230 shifts the view by 30 px.
                    floatView.x += deltaX
                    lastX = event.rawX
                }
                MotionEvent.ACTION_UP -> {
                    // Release hands off to the snap animation, which decides whether the drag
                    // dismisses the banner.
                    snapToEdge(floatView, removeCallBack)
                }
            }
            // 返回true表示事件已被消费
            true
        }
    }

    /**
     * 当释放触摸时，使悬浮窗平滑地贴边
     */
    private fun CoroutineScope.snapToEdge(floatView: View, removeCallBack:()-> Unit) {
        val screenWidth = DimenUtils.getScreenWidth(floatView.context)

        // 计算悬浮窗的目标左右边界位置
        val targetLeft = 0f // 左边贴边
        val targetRight = screenWidth.toFloat() //右边贴边

        // 判断靠近屏幕的哪一边
        val isRight = floatView.x > screenWidth / 2
        val targetX = if (isRight) targetRight else targetLeft

        // 从当前位置移动到目标位置的动画
        val animator = ValueAnimator.ofFloat(floatView.x, targetX)

        // 使用 DecelerateInterpolator 使动画出现减速效果
        animator.interpolator = DecelerateInterpolator()

        // 监听动画更新
        animator.addUpdateListener {
            // 如果当前的协程处于活跃状态，更新悬浮窗位置
            if (isActive) {
                // 获取动画当前的值
                val value = it.animatedValue as Float

                // 更新悬浮窗的x位置
                floatView.x = value

                // 如果贴向右边且x位置达到目标位置，则取消动画并移除悬浮窗
                if (isRight && floatView.x == targetX) {
                    // Stops the animator at the right edge before the caller removes the window,
                    // so no further updates touch the removed view.
                    animator.cancel()

                    removeCallBack()
                }
            }
        }

        // 启动动画
        animator.start()
    }

    /**
     *   PopReserveBean  jumpType  2 线上游戏 3 跳转网页
     */
    fun showFloatOnlineGame(act: Context, popReserveBean: PopReserveBean, delayShow: Boolean, nextCallBack: () -> Unit) {
        var jobOuter: Job? = null

        // If no lifecycle scope is found for act, nothing is shown and nextCallBack is never
        // called.
        val job = ActivityHolder.getLifecycleScope(act)?.launch {

            if (!isActive) {
                return@launch
            }

            // Polls every 5 s while an interceptor is registered, so this banner waits until it
            // clears.
            while (GlobalNotificationManager.hasInterceptor()) {
                delay(5 * 1000)
            }

            if(delayShow) delay(3* 1000)

            if (!isActive) {
                return@launch
            }

            val desc =  popReserveBean.popupContent

            // Captured by the click, swipe and timeout paths; setting it to null marks the view as
            // already removed so the other paths skip removeView.
            var windowManager: WindowManager? = act.getSystemService(Context.WINDOW_SERVICE ) as WindowManager?

            val params = WindowManager.LayoutParams().apply {
                type = WindowManager.LayoutParams.TYPE_APPLICATION
                flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                format = PixelFormat.RGBA_8888
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                gravity = Gravity.START or Gravity.TOP
                x = spaceStart
                y = DimenUtils.dpToPx(16)
            }

            val rootView = FrameLayout(act).apply {
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )

                setPadding(spaceStart, 0 , spaceStart, 0)
            }

            val binding = FloatViewOnlineGameBinding.inflate(LayoutInflater.from(act)).apply {
                root.clipToOutline = true

                tvContent.text = desc

                tvJump.setOnClickListener {

                    // 根据跳转类型跳转
                    when (popReserveBean.jumpType) {
                        2 -> {
                            // jumpType 2 needs jumpUrl to parse as an integer game id; otherwise
                            // the click opens and reports nothing but still closes the banner.
                            val gid = popReserveBean.jumpUrl.toIntOrNull()

                            if(gid != null){
                                GameInfoActivity.jump(act, gid, TrackData.newBuilder().build())

                                EventReporter.reportBookingGameRemindClick(popReserveBean.jumpUrl)
                            }

                        }
                        3 -> WebActivity.jump(act, popReserveBean.jumpUrl)
                    }

                    windowManager?.removeView(rootView)

                    windowManager = null

                    // Cancelling the job ends the 10 s wait early; because windowManager is
                    // already null, the finally block removes nothing.
                    jobOuter?.cancel()
                }
            }

            rootView.addView(binding.root)

            if(popReserveBean.jumpType == 2){
                EventReporter.trackBookingRemindView(popReserveBean.jumpUrl)
            }

            // 添加悬浮窗到窗口管理器中
            windowManager?.addView(rootView, params)

            // Runs only after a drag ends past the screen's midpoint and the snap animation
            // reaches the right edge.
            setFloatTouchListener(rootView){
                windowManager?.removeView(rootView)
                windowManager = null
                jobOuter?.cancel()
                // 回调下一个
                nextCallBack()
            }

            // The window closes itself after 10 s, or when the scope itself is cancelled while it is
            // still shown, unless a click or swipe has already closed it.
            try {
                delay(10000)
            } finally {
                // Non-null only when no click or swipe has removed the view, so this path removes
                // the view and calls nextCallBack at most once.
                windowManager?.let {
                    it.removeView(rootView)
                    windowManager = null
                    // 回调下一个
                    nextCallBack()
                }
            }
        }
        // Assigned after launch returns; the listeners read jobOuter only on later user events, by
        // which time it is set.
        jobOuter = job
    }

    companion object {
        /**
         * One lazily created shared instance; each call keeps its banner state in its own local
         * variables rather than in fields.
         */
        private val sInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GameOnlineNotifyHelper() }

        @JvmStatic
        fun getInstance(): GameOnlineNotifyHelper {
            return sInstance
        }
    }
}
