package com.dalsalor.yiyuan.main.web.callback;

/**
 * Full-screen H5 page (fullscreen=4): the page reports how far it has scrolled and the style of
 * the title bar it wants (background colour, close icon).
 */
public interface FullScreenCallBack {

    void scrollY(int scrollY);

    void setStyle(String bgColor, String icon);
}
