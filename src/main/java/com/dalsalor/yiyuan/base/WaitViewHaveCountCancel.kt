/*
 * Cancellation handler of type (Throwable?) -> Unit that detaches the given
 * ItemCountLayoutListener from the RecyclerView's view tree observer.
 */
package com.dalsalor.yiyuan.base

import androidx.recyclerview.widget.RecyclerView
import common.lib.core.visibility.ItemCountLayoutListener

/**
 * Removes the layout listener when the waiting coroutine is cancelled.
 */
class WaitViewHaveCountCancel(private val recyclerView: RecyclerView,
                              private val listener: ItemCountLayoutListener
                              )  : (Throwable?) -> Unit {

    /**
     * Runs the same removal whatever the cause, including null.
     */
    override fun invoke(cause: Throwable?) {
        recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }
}
