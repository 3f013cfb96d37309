package com.syvonix.lib.applet.modules.appletloadinglayout;

import android.view.View;

/**
 * What an applet's host screen shows while the applet loads: a loading layout, and a failure
 * layout that says why the load failed.
 */
public interface IFinAppletLoadingPage {

    View getLoadingLayout();

    View getFailureLayout();

    /**
     * Fills the failure layout with [title] and [message].
     */
    void onLoadingFailure(String title, String message);

    void addOnAttachStateChangeListener(View.OnAttachStateChangeListener listener);
}
