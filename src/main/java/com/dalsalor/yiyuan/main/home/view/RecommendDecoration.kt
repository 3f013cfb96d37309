/*
 * Gives recommend-list items a top gap only: each offset call looks up the child's view type,
 * skips the listed types, and otherwise sets the top inset to either 6 dp or the shared space.
 */
package com.dalsalor.yiyuan.main.home.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.app.BTApp
import tsch.stech.qtech.util.DimenUtils

/**
 * 推荐分隔线
 */
class RecommendDecoration : RecyclerView.ItemDecoration() {

    /**
     * Pixel size of the top gap for most types. It is worked out once when the decoration is
     * built, and it is public and mutable.
     */
    @JvmField
    var space = DimenUtils.dpToPx(BTApp.getContext(), 10)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        parent.run {
            // With no adapter there is no view type to check, so outRect keeps its current values.
            val mAdapter = adapter ?: return@run
            val childPosition = getChildAdapterPosition(view)
            val itemType = mAdapter.getItemViewType(childPosition)
            val mSpace = space
            // Types matched by isNoSpacingType leave outRect unchanged, so they get no gap.
            if (itemType.isNoSpacingType()) {
                return@run
            }

            // 类型 22 使用较小的顶部间距
            outRect.set(0,
                if (itemType == 22) DimenUtils.dpToPx(6) else mSpace,
                0, 0)
        }
    }

    // 不需要分隔线的 ViewType
    fun Int.isNoSpacingType() =
        when (this) {
            // For example, type 91 returns true so its item gets no gap, while type 5 returns
            // false.
            0,
            2001,
            91,
            92,
            1001,
            1002,
            1003 -> true
            else -> false
        }
}
