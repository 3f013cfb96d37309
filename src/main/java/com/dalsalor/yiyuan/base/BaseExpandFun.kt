/*
 * Coroutine and layout helpers for views. Two suspending waits resume when a view gets a non-zero
 * measured width or when a RecyclerView's scroll goes idle, and two setters change a single layout
 * dimension. Each wait adds a listener, removes it itself when its condition is met, and also
 * removes it if the coroutine is cancelled.
 */
package com.dalsalor.yiyuan.base

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

object BaseExpandFun {
    /** The callers' form BaseExpandFun.instance. */
    @JvmField
    val instance = this


    /**
     * Suspends until LayoutListener sees a non-zero measuredWidth after a global layout pass; with
     * no further layout pass it keeps waiting.
     */
    suspend fun View.waitViewLayoutInflate() = suspendCancellableCoroutine<Unit> {
        val layoutListener = LayoutListener(this, it)
        it.invokeOnCancellation {
            viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        }

        viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    /**
     * Reassigning layoutParams makes the view request a new layout; the view must already have
     * layout params.
     */
    fun View.setViewHeight(height: Int) {
        val layoutParams: ViewGroup.LayoutParams = layoutParams
        layoutParams.height = height
        this@setViewHeight.layoutParams = layoutParams
    }

    fun View.setViewWidth(width: Int) {
        val layoutParams: ViewGroup.LayoutParams = layoutParams
        layoutParams.width = width
        this@setViewWidth.layoutParams = layoutParams
    }

    /**
     * Resumes on the next change to SCROLL_STATE_IDLE; if the list is already idle, it waits for a
     * scroll to start and stop.
     */
    suspend fun RecyclerView.waitViewScrollStop() = suspendCancellableCoroutine<Unit> {
        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE){
                    removeOnScrollListener(this)
                    it.resume(Unit)
                }
            }
        }
        it.invokeOnCancellation {
            removeOnScrollListener(scrollListener)
        }

        addOnScrollListener(scrollListener)
    }



}
