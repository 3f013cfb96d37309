/*
 * Funnels every adapter change notification (whole-data change, range change with or without
 * payload, insert, move, remove) into one no-argument callback, so callers learn only that the
 * data changed.
 */
package com.dalsalor.yiyuan.custom.recycleview

import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView adapter数据变化监听
 *
 */
class RecyclerViewDataObserver(private val onChange: () -> Unit) : RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
        super.onChanged()
        onChange()
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        super.onItemRangeChanged(positionStart, itemCount)
        onChange()
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        super.onItemRangeInserted(positionStart, itemCount)
        onChange()
    }

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
        super.onItemRangeMoved(fromPosition, toPosition, itemCount)
        onChange()
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        super.onItemRangeRemoved(positionStart, itemCount)
        onChange()
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
        // The base payload overload forwards to the two-argument onItemRangeChanged overridden
        // above, so a payload change runs onChange twice.
        super.onItemRangeChanged(positionStart, itemCount, payload)
        onChange()
    }
}
