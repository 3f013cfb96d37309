// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout): a header view.
package com.scwang.smartrefresh.layout.api;

import tsch.else_.sq.sqtech.sq.qech_2;

public interface RefreshHeader extends RefreshInternal, qech_2 {
}
