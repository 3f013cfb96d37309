/*
 * A SwipeRefreshLayout that satisfies Refreshable by installing the given action as its refresh
 * listener, so a pull-down gesture runs it.
 */
package com.dalsalor.yiyuan.custom.refresh

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import refresh.Refreshable

/**
 * 分页加载用刷新组件
 *
 */
class PagingRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SwipeRefreshLayout(context, attrs), Refreshable {
    override fun setRefreshAction(action: () -> Unit) {
        super.setOnRefreshListener { action() }
    }
}
