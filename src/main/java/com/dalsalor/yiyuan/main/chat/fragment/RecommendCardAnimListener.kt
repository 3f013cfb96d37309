/*
 * Keeps the recommend card's visibility in step with its show or hide animation, and resumes a
 * suspended caller when the animation ends. At the start, the card root becomes visible. At the
 * end, a hide also marks the card gone and resets its scale, translation and alpha so the next
 * show starts from neutral values. Each visibility change is also reported to VdsAgent.
 */
package com.dalsalor.yiyuan.main.chat.fragment

import android.animation.Animator
import android.animation.AnimatorSet
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class RecommendCardAnimListener(private val show: Boolean, private val holder: GameRecommendObserver,
                                private val animSet: AnimatorSet, private val continuation: CancellableContinuation<Unit>,
                                processor: GameRecommendObserver) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) {}
    override fun onAnimationEnd(animator: Animator) {
        if (!show) {
            val root = holder.gameRecommendRoot
            root.visibility = View.GONE
            VdsAgent.onSetViewVisibility(root, View.GONE)
            holder.gameRecommendRoot.scaleX = 1f
            holder.gameRecommendRoot.scaleY = 1f
            holder.gameRecommendRoot.translationX = 0f
            holder.gameRecommendRoot.translationY = 0f
            holder.gameRecommendRoot.alpha = 1f
        }
        // Clearing the listeners stops a reused set from calling this listener, and so resuming
        // this continuation, a second time.
        animSet.removeAllListeners()
        continuation.resume(Unit)
    }
    /**
     * Left empty because a cancelled animator still calls onAnimationEnd, and the continuation is
     * resumed there.
     */
    override fun onAnimationCancel(animator: Animator) {}
    override fun onAnimationStart(animator: Animator) {
        val root = holder.gameRecommendRoot
        root.visibility = View.VISIBLE
        VdsAgent.onSetViewVisibility(root, View.VISIBLE)
    }
}
