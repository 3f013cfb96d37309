/*
 * Counts global layout passes across several views and resumes a waiting coroutine once every view
 * has reported one. The IntRef is shared by all listeners in one wait, so each listener adds to
 * the same count.
 */
package com.dalsalor.yiyuan.main.chat.fragment

import android.view.View
import android.view.ViewTreeObserver
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref.IntRef

class CardLayoutListener(
    private val view: View, private val count: IntRef,
    private val views: Array<out View>, private val continuation: CancellableContinuation<Unit>
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Removing the listener first means each view adds at most one count, even if it lays out
        // again.
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        count.element++
        // 所有目标View都完成布局后才恢复
        if (count.element == views.size) continuation.resume(Unit)
    }
}
