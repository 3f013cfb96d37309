/*
 * On cancellation, removes each target's global layout listener, paired by index, then runs the
 * restore callback.
 */
package com.dalsalor.yiyuan.main.chat.fragment

import android.view.View

class WaitNextFrameCancelHandler(
    private val targets: Array<out View>, private val onCancel: () -> Unit,
    private val listeners: List<CardLayoutListener>
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        // listeners[i] must belong to targets[i], and there must be at least as many listeners as
        // targets.
        targets.forEachIndexed { index, view ->
            view.viewTreeObserver.removeOnGlobalLayoutListener(listeners[index])
        }
        onCancel()
    }
}
