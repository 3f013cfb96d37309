/*
 * Offers two kinds of vertical motion. TranslateAnimations move a view by its own height; they are
 * returned unstarted, for the caller to pass to startAnimation. Top-margin animations use a
 * ValueAnimator and start at once; on each frame they rewrite the view's MarginLayoutParams so the
 * layout really changes. The caller's AnimatorListener gets the margin animations' start and end
 * events.
 */
package app.async.this_

import android.animation.Animator.AnimatorListener
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.view.animation.Animation
import android.view.animation.TranslateAnimation

/**
 * 滑动动画工具类
 * 
 * 使用示例：
 * ```
 * val slideUp = SlideAnimator.createSlideUp(300)
 * view.startAnimation(slideUp)
 * ```
 */
object SlideAnimator {

    // ═══════════════════════════════════════════════════════════════
    // TranslateAnimation 滑动动画
    // ═══════════════════════════════════════════════════════════════

    /**
     * 创建滑入动画（从底部滑入）
     * @param duration 动画时长（毫秒）
     */
    fun createSlideUp(duration: Long): TranslateAnimation {
        // RELATIVE_TO_SELF with 1.0 means an offset of one view height, so a 200px tall view
        // starts 200px below its resting position.
        return TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0.0f,  // 起始X
            Animation.RELATIVE_TO_SELF, 0.0f,  // 结束X
            Animation.RELATIVE_TO_SELF, 1.0f,  // 起始Y（1.0表示完全在下方）
            Animation.RELATIVE_TO_SELF, 0.0f   // 结束Y（0.0表示正常位置）
        ).apply {
            this.duration = duration
        }
    }

    /**
     * 创建滑出动画（滑出到底部）
     * @param duration 动画时长（毫秒）
     */
    fun createSlideDown(duration: Long): TranslateAnimation {
        // fillAfter is not set, so once this ends the view is drawn back in place unless the
        // caller hides it.
        return TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 1.0f
        ).apply {
            this.duration = duration
        }
    }

    // ═══════════════════════════════════════════════════════════════
    // ValueAnimator + MarginLayoutParams 边距动画
    // ═══════════════════════════════════════════════════════════════

    /**
     * 展开顶部边距动画
     * @param target 目标视图
     * @param targetMargin 目标边距值
     * @param duration 动画时长
     * @param listener 动画监听器
     */
    fun expandTopMargin(
        target: View,
        targetMargin: Int,
        duration: Long,
        listener: AnimatorListener
    ) {
        // If the layout params are not MarginLayoutParams this is null: the animation still runs
        // and the listener still fires, but no margin changes.
        val layoutParams = target.layoutParams as? MarginLayoutParams
        
        // Always starts from 0, whatever the current margin is. With a targetMargin of 120 and 300
        // ms, topMargin climbs from 0 to 120.
        ValueAnimator.ofInt(0, targetMargin).apply {
            addListener(listener)
            addUpdateListener(MarginUpdater(layoutParams, target))
            this.duration = duration
            // ValueAnimator needs a thread with a Looper, normally the main thread.
            start()
        }
    }

    /**
     * 收起顶部边距动画
     * @param target 目标视图
     * @param targetMargin 当前边距值
     * @param duration 动画时长
     * @param listener 动画监听器
     */
    fun collapseTopMargin(
        target: View,
        targetMargin: Int,
        duration: Long,
        listener: AnimatorListener
    ) {
        val layoutParams = target.layoutParams as? MarginLayoutParams
        
        // Runs from the given value down to 0; passing the current margin avoids a jump on the
        // first frame.
        ValueAnimator.ofInt(targetMargin, 0).apply {
            addListener(listener)
            addUpdateListener(ReverseMarginUpdater(layoutParams, target))
            this.duration = duration
            start()
        }
    }

    // ═══════════════════════════════════════════════════════════════
    // 内部更新器
    // ═══════════════════════════════════════════════════════════════

    private class MarginUpdater(
        private val marginParams: MarginLayoutParams?,
        private val target: View
    ) : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator) {
            marginParams?.topMargin = animation.animatedValue as Int
            // Setting layoutParams again requests a layout, which is what makes the new margin
            // take effect.
            marginParams?.let { target.layoutParams = it }
        }
    }

    /**
     * The body is the same as MarginUpdater's; the direction comes only from the animator's value
     * range.
     */
    private class ReverseMarginUpdater(
        private val marginParams: MarginLayoutParams?,
        private val target: View
    ) : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator) {
            marginParams?.topMargin = animation.animatedValue as Int
            marginParams?.let { target.layoutParams = it }
        }
    }
}
