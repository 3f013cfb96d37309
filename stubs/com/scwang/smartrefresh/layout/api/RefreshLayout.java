// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout): the layout as headers and listeners see it.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.constant.RefreshState;

import tsch.else_.sq.sqtech.sq.qsch_2;

public interface RefreshLayout extends qsch_2 {
    RefreshState getState();

    RefreshLayout finishRefresh(boolean success);

    RefreshLayout finishLoadMore(boolean success);

    /** Ends a running refresh {@code delayed} ms from now (finishRefresh(delayed)). */
    RefreshLayout qech(int delayed);
}
