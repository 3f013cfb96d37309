package com.dalsalor.yiyuan.custom.refresh

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * A vertical LinearLayoutManager that does not scroll by itself, for a list laid out in full
 * inside an outer scrolling parent; [scrollEnabled] turns its own scrolling back on.
 */
class BanScrollLinearLayoutManager(context: Context) : LinearLayoutManager(context) {

    var scrollEnabled = false

    override fun canScrollVertically(): Boolean = scrollEnabled && super.canScrollVertically()
}
