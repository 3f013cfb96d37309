package com.sq.sdk.cloudgame;

import com.zallevan.client.widget.BaseStartLoadingView;

/** The host's own start screen for the session, shown instead of the SDK's. */
public class LoadingUIConfig {
    public BaseStartLoadingView startLoadingView;
}
