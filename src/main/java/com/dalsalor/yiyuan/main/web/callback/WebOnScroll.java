package com.dalsalor.yiyuan.main.web.callback;

/**
 * A page shown in a tab (the recommend tab's web page) is told how far its H5 page has scrolled.
 */
public interface WebOnScroll {

    void onScroll(int distance);
}
