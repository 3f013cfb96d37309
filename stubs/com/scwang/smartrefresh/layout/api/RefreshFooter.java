// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout): a footer view.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {
}
