package com.sq.sdk.cloudgame.widget.nav;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The rotate button shown with the navigation bar. */
public class RotationWidget extends FrameLayout {
    public RotationWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
