/*
 * Extension functions that set up a RecyclerView: grid or linear layout managers, item decoration
 * built from callbacks, item animator, fixed size and nested scrolling. The decoration helper
 * wraps two lambdas in one anonymous ItemDecoration. Its getItemOffsets hands each item's adapter
 * position and the adapter's item count to callInfo, so the caller can set per-item spacing.
 */
package com.dalsalor.yiyuan.utils.extension

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/*
 * 显示GridView
 * GridLayoutManager的列数
 * */
fun RecyclerView.setGridLayoutManager(spanCount: Int) {
    layoutManager =
        GridLayoutManager(context, spanCount)
}

/*
* 添加ItemDecoration，仅在尚未添加过ItemDecoration时生效。
*
* @param onDraw 绘制回调，为空时使用默认绘制
* @param callInfo 每个item回调，用于设置item的间距等
* */
fun RecyclerView.addItemDecorationCallbacks(
    onDraw: (
        (c: Canvas, parent: RecyclerView, state: RecyclerView.State) -> Unit
    )? = null,
    callInfo: (
        position: Int,
        count: Int,
        outRect: Rect
    ) -> Unit = { _, _, _ -> }
) {
    // Any decoration already present, including one added elsewhere, makes this call a no-op and
    // its callbacks are dropped, so repeated calls do not stack offsets.
    if (itemDecorationCount == 0) {
        addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Without an adapter, callInfo is not called and outRect is left as RecyclerView
                // passed it.
                parent.adapter?.let {
                    // A position of -1 (a view with no adapter position, such as one being
                    // removed) is skipped, so callInfo only gets valid indices below count.
                    this@addItemDecorationCallbacks.getChildAdapterPosition(view).let { p ->
                        if (p != -1) {
                            callInfo(p, it.itemCount, outRect)
                        }
                    }
                }
            }


            override fun onDraw(
                c: Canvas,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // With no onDraw lambda, the base ItemDecoration drawing is used.
                onDraw?.invoke(c, parent, state) ?: super.onDraw(c, parent, state)
            }
        })
    }
}

/*
 * 显示线性列表
 * RecyclerView.setLinearLayoutManager()      显示垂直的线性列表
 * RecyclerView.setLinearLayoutManager(true)  显示水平的线性列表
 * */
fun RecyclerView.setLinearLayoutManager(horizontal: Boolean = false) {
    // reverseLayout is false, so items start at the top or the left.
    layoutManager =
        LinearLayoutManager(context, if (horizontal) LinearLayoutManager.HORIZONTAL else LinearLayoutManager.VERTICAL, false)
}

/* The forms some screens call the linear list by: setupRecyclerView() vertical, configureRecycler(true) horizontal. */
fun RecyclerView.setupRecyclerView() = setLinearLayoutManager(false)

fun RecyclerView.configureRecycler(horizontal: Boolean) = setLinearLayoutManager(horizontal)

/* No change animations (items are replaced in place). */
fun RecyclerView.disableItemAnimator() {
    // With no animator, adds, removes and changes appear at once.
    itemAnimator = null
}

fun RecyclerView.setFixedSize(fixed: Boolean) = setHasFixedSize(fixed)

/* Whether the list scrolls on its own inside a scrolling parent. */
fun RecyclerView.setScrollEnabled(enabled: Boolean = true) {
    isNestedScrollingEnabled = enabled
}
