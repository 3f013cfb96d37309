/*
 * Loading view for the cloud screen that inflates layout_cloud_loading_ui and turns loading
 * progress into percent text for an optional listener. The base class drives the notify callbacks;
 * only progress updates do anything here, and start, stop and end are ignored.
 */
package com.dalsalor.yiyuan.main.cloud;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zallevan.client.widget.BaseStartLoadingView;
import com.norteria.yiyuan.R;

import app.core.base.callback.ProgressCallback;

public class CustomizeLoadingView extends BaseStartLoadingView {
    /**
     * Stays null until setListener is called; while null, progress updates are dropped.
     */
    public ProgressCallback listener =null;

    public CustomizeLoadingView(@NonNull Context context) {
        this(context, null);
    }

    public CustomizeLoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomizeLoadingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_cloud_loading_ui;
    }

    @Override
    public void findViews(View view) {
    }

    @Override
    public void notifyLoadingProgress(float progress, int progressText) {
        if (listener!=null){
            // Only the integer value is used: progressText 45 becomes the string "45%", and the
            // float progress is not passed on.
            listener.onString(progressText+"%");
        }
    }

    @Override
    public void notifyStopLoading() {

    }

    @Override
    public void notifyStartLoading() {

    }

    @Override
    public void notifyEndLoading() {

    }

    public void setListener(ProgressCallback listener) {
        this.listener = listener;
    }
}
