package com.dalsalor.yiyuan.main.welfare2.apply.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import tsch.stech.qtech.util.DimenUtils

/** The apply form's rows keep a 16dp margin left and right. */
class WelfareApplyDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val side = DimenUtils.dpToPx(parent.context, 16)
        outRect.left = side
        outRect.right = side
    }
}
