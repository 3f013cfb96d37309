// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout): the states of the refresh layout.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None,
    PullDownToRefresh,
    ReleaseToRefresh,
    Refreshing,
    RefreshFinish,
    ReleaseToTwoLevel,
    TwoLevelReleased,
    TwoLevel,
    TwoLevelFinish
}
