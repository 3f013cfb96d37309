/*
 * A bar of back, home and tasks buttons that inflates its layout and forwards each button click to
 * the ClickHub singleton. setBarVisibility shows, hides or toggles the bar.
 */
package com.sq.sdk.cloudgame.widget.nav;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.sq.sdk.cloudgame.R;

import app.cloud.game.config.ui.ClickHub;

/** The cloud device's back / home / tasks bar under the stream. */
public class NavigatorBarWidget extends LinearLayout {
    public NavigatorBarWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.cloud_view_nav_bar, this);
        for (int id : new int[]{R.id.sq_cloudplay_ctrl_sys_nav_bar_back, R.id.sq_cloudplay_ctrl_sys_nav_bar_home,
                R.id.sq_cloudplay_ctrl_sys_nav_bar_tasks}) {
            findViewById(id).setOnClickListener(v -> ClickHub.getInstance().dispatchClick(v));
        }
    }

    /** VISIBLE or GONE sets it; -1 toggles it. */
    public void setBarVisibility(int visibility) {
        if (visibility == -1) {
            // When toggling, a VISIBLE bar becomes GONE, and one that is GONE or INVISIBLE becomes
            // VISIBLE.
            visibility = getVisibility() == VISIBLE ? GONE : VISIBLE;
        }
        // Any value other than -1 goes straight to setVisibility unchanged.
        setVisibility(visibility);
    }
}
