package com.zallevan.client.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The view over the player while a session starts. A subclass names its layout, finds its views
 * in it and is told of start, progress, end and stop. The handler lets it post back to its
 * activity.
 */
public abstract class BaseStartLoadingView extends FrameLayout {
    public Handler handler;
    public boolean loading;

    public BaseStartLoadingView(Context context) {
        this(context, null);
    }

    public BaseStartLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseStartLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = inflate(context, getLayoutResId(), this);
        findViews(view);
    }

    public abstract int getLayoutResId();

    public abstract void findViews(View view);

    public abstract void notifyLoadingProgress(float progress, int progressText);

    public abstract void notifyStopLoading();

    public abstract void notifyStartLoading();

    public abstract void notifyEndLoading();

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public boolean isLoading() {
        return loading;
    }

    public void startLoading() {
        loading = true;
        setVisibility(VISIBLE);
        notifyStartLoading();
    }

    public void finishLoading() {
        loading = false;
        notifyEndLoading();
        setVisibility(GONE);
    }

    public void onDetached() {
        if (loading) {
            loading = false;
            notifyStopLoading();
        }
        handler = null;
    }
}
