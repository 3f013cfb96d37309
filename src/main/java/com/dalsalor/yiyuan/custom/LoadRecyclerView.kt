package com.dalsalor.yiyuan.custom

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A list that asks for the next page by itself. Mode 0 asks when scrolling stops with the last
 * item shown; mode 1 asks while scrolling down within [accuracy] items of the end; any other mode
 * never asks. One request at a time: after onLoad the owner calls finishLoading.
 */
class LoadRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : RecyclerView(context, attrs, defStyle) {

    fun interface OnLoadListener {
        fun onLoad()
    }

    interface CustomScrollListener {
        fun onScrolled(rv: RecyclerView?, dx: Int, dy: Int)
        fun onScrollStateChanged(rv: RecyclerView?, newState: Int)
    }

    private var onLoadListener: OnLoadListener? = null
    private var customScrollListener: CustomScrollListener? = null
    private var mode = 0
    private var loading = false
    var accuracy = 4

    init {
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                customScrollListener?.onScrollStateChanged(recyclerView, newState)
                val manager = layoutManager as? LinearLayoutManager ?: return
                if (mode == 0 && newState == SCROLL_STATE_IDLE &&
                    manager.itemCount >= 2 && manager.itemCount <= manager.findLastVisibleItemPosition() + 1
                ) {
                    load()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                customScrollListener?.onScrolled(recyclerView, dx, dy)
                val manager = layoutManager as? LinearLayoutManager ?: return
                if (mode == 1 && dy > 0 && manager.findLastVisibleItemPosition() >= manager.itemCount - accuracy) {
                    load()
                }
            }
        })
    }

    private fun load() {
        if (loading) return
        loading = true
        onLoadListener?.onLoad()
    }

    fun setMode(mode: Int) {
        this.mode = mode
    }

    fun setOnLoadListener(listener: OnLoadListener?) {
        onLoadListener = listener
    }

    fun setCustomScrollListener(listener: CustomScrollListener?) {
        customScrollListener = listener
    }

    /** The page asked for has arrived (or failed): the next one may be asked for. */
    fun finishLoading() {
        loading = false
    }
}
