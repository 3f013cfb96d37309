/*
 * An open listener base that detaches itself from an animator once that animator is cancelled or
 * ends, so each attachment reacts to at most one run. Subclasses that override these callbacks
 * must call super to keep the removal.
 */
package app.media.video.if_

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

internal open class SelfRemovingAnimatorListener : AnimatorListenerAdapter() {

    override fun onAnimationCancel(animation: Animator) {
        super.onAnimationCancel(animation)
        animation.removeListener(this)
    }

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        animation.removeListener(this)
    }

    override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
        super.onAnimationEnd(animation, isReverse)
        animation.removeListener(this)
    }
}
