package com.dalsalor.yiyuan.base

import android.view.View
import android.view.ViewTreeObserver
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Resumes the continuation once the view has been laid out with a non-zero width.
 */
class LayoutListener(private val view: View, private val cancellableContinuation: CancellableContinuation<Unit>):
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (view.measuredWidth != 0){
            // The listener is removed before resuming, so a later layout pass can't resume the
            // same continuation again.
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            cancellableContinuation.resume(Unit)
        }
    }
}
