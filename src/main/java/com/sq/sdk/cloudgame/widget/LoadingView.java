package com.sq.sdk.cloudgame.widget;

import android.content.Context;

/** The older start screen on legacy devices: the same views without the session styling. */
public class LoadingView extends CloudPlayLoadingView {
    public LoadingView(Context context) {
        super(context);
    }
}
