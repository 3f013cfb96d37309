/*
 * Moves the game recommendation card between its full layout and the bottom navigator button when
 * a Boolean value is observed. Each change launches a coroutine in the fragment's view lifecycle
 * scope, and that coroutine cancels the previous one. It then shows the card if needed and waits
 * until both views finish a layout pass. Finally it plays a combined scale, translate and fade
 * animation. RecommendCardAnimListener receives the animator set and continuation and ends the
 * suspended animation.
 */
package com.dalsalor.yiyuan.main.chat.fragment

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.jvm.internal.Ref

class GameRecommendObserver(private val fragment: ChatRoomFragment) : Observer<Any> {

    /**
     * Read at construction, so fragment.mBinding must already be set when this observer is
     * created.
     */
    val gameRecommendRoot = fragment.mBinding.gameRecommendMsg.root
    val bottomNavButton = fragment.mBinding.ivNavigator

    /**
     * Latest animation coroutine; every animate call replaces it and the next call cancels it.
     */
    private var animJob: Job? = null

    override fun onChanged(value: Any) {
        // The cast throws for any non-Boolean value, so only Boolean sources should feed this
        // observer.
        animate(value as Boolean)
    }

    fun animate(show: Boolean) {
        // Captured before reassignment so the new coroutine cancels the previous run and not
        // itself.
        val lastAnimJob = animJob
        animJob = fragment.viewLifecycleOwner.lifecycleScope.launch {
            // Cancelling runs the old job's cancellation handlers: listener removal and card
            // hiding, or AnimatorSet cancel. It happens before the visibility change below, so the
            // old hide cannot undo this show.
            lastAnimJob?.cancel("Start a new animJob")

            // The card must be visible so it gets laid out and its size and position can be read.
            if (show) {
                fragment.mBinding.gameRecommendMsg.root.isVisible = true
            }

            // 等待按钮和游戏卡片测量完毕
            waitNextFrame(arrayOf(gameRecommendRoot, bottomNavButton)) {
                // Runs only when the wait is cancelled.
                gameRecommendRoot.isVisible = false
            }

            // 准备动画
            startAnim(show)
        }
    }

    /**
     * 等待控件下一帧布局测量完毕
     * @param block 等待被取消时调用
     */
    suspend fun waitNextFrame(
        views: Array<View>,
        block: () -> Unit
    ) = suspendCancellableCoroutine<Unit> { continuation ->
        // 各监听共用的计数
        val waitCount = Ref.IntRef()
        // Each listener gets the shared counter, the whole view array and the same continuation,
        // so resuming once all views are laid out is up to CardLayoutListener.
        val layoutListeners = views.map { CardLayoutListener(it, waitCount, views, continuation) }
        views.forEachIndexed { index, view ->
            view.requestLayout()
            // requestLayout comes first so that a fresh layout pass follows for the listener to
            // observe.
            view.viewTreeObserver.addOnGlobalLayoutListener(layoutListeners[index])
        }

        // On cancellation every listener is removed, so views stop holding this continuation, and
        // then block runs.
        continuation.invokeOnCancellation {
            views.forEachIndexed { index, view ->
                view.viewTreeObserver.removeOnGlobalLayoutListener(layoutListeners[index])
            }
            block()
        }
    }

    /**
     * 游戏卡片与底部导航按钮之间的缩放、平移和透明度动画，
     * revert 为 true 时从按钮位置展开卡片
     */
    suspend fun startAnim(revert: Boolean) =
        suspendCancellableCoroutine<Unit> { continuation ->
            val animatorSet = AnimatorSet()
            // Cancelling the coroutine stops the running set; otherwise the listener must resume
            // the continuation.
            continuation.invokeOnCancellation {
                animatorSet.cancel()
            }

            // The pivot sits at the left edge, vertical middle, so scaling shrinks the card toward
            // its left-centre point.
            gameRecommendRoot.pivotX = 0f
            gameRecommendRoot.pivotY = (gameRecommendRoot.height / 2).toFloat()

            val bottomLocation = IntArray(2)
            bottomNavButton.getLocationInWindow(bottomLocation)
            val bottomX = bottomLocation[0]
            val bottomY = bottomLocation[1]

            val hostLocation = IntArray(2)
            gameRecommendRoot.getLocationInWindow(hostLocation)
            val hostX = hostLocation[0]
            val hostY = hostLocation[1]

            val hostViewCenterY = hostY + gameRecommendRoot.height / 2
            val bottomNaviCenterY = bottomY + bottomNavButton.height / 2
            // Window-pixel distance between centres; for example, a card centre at 800 and a
            // button centre at 1900 give yOff 1100.
            val yOff = bottomNaviCenterY - hostViewCenterY

            // Scale makes the card as wide as the button; for example, 120 / 960 = 0.125.
            val scale = bottomNavButton.width.toFloat() / gameRecommendRoot.width.toFloat()

            // With a left-edge pivot, this moves that edge to the button's horizontal centre; for
            // example, a button at x 900 with width 120 and a card at x 40 give 860 + 60 = 920.
            val xOff = (bottomX - hostX) + bottomNavButton.width / 2

            // With revert false, the card shrinks, slides and fades onto the button; with revert
            // true, the same values run backwards and it grows out of the button.
            animatorSet.playTogether(
                ObjectAnimator.ofFloat(
                    gameRecommendRoot,
                    "scaleX",
                    if (revert) scale else 1f,
                    if (revert) 1f else scale
                ),
                ObjectAnimator.ofFloat(
                    gameRecommendRoot,
                    "scaleY",
                    if (revert) scale else 1f,
                    if (revert) 1f else scale
                ),
                ObjectAnimator.ofFloat(
                    gameRecommendRoot,
                    "translationX",
                    if (revert) xOff.toFloat() else 0f,
                    if (revert) 0f else xOff.toFloat()
                ),
                ObjectAnimator.ofFloat(
                    gameRecommendRoot,
                    "translationY",
                    if (revert) yOff.toFloat() else 0f,
                    if (revert) 0f else yOff.toFloat()
                ),
                ObjectAnimator.ofFloat(
                    gameRecommendRoot,
                    "alpha",
                    if (revert) 0f else 1f,
                    if (revert) 1f else 0f
                )
            )
            // The set applies this 500 ms duration to all five animators.
            animatorSet.duration = 500L
            animatorSet.addListener(
                RecommendCardAnimListener(revert, this@GameRecommendObserver, animatorSet, continuation, this)
            )

            animatorSet.start()
        }
}
