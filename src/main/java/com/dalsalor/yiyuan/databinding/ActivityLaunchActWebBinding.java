/*
 * Holds direct references to a layout's root RelativeLayout, loading view, title sub-binding and
 * DWebView. Each one is found by its id when the binding is created.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalsalor.yiyuan.custom.LoadinIMG;
import com.norteria.yiyuan.R;

import wendu.dsbridge.DWebView;

public final class ActivityLaunchActWebBinding implements ViewBinding {

    @NonNull 
    public final RelativeLayout rootView;

    @NonNull 
    public final LoadinIMG loadingView;

    @NonNull 
    public final LayoutTitleLaunchGameBinding titleBinding;

    @NonNull 
    public final DWebView webView;

    public ActivityLaunchActWebBinding(@NonNull RelativeLayout rootView, @NonNull LoadinIMG loading, @NonNull LayoutTitleLaunchGameBinding titleLayout, @NonNull DWebView webView) {
        this.rootView = rootView;
        this.loadingView = loading;
        this.titleBinding = titleLayout;
        this.webView = webView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLaunchActWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLaunchActWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and then adds the root only when asked, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_launch_act_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLaunchActWebBinding bind(@NonNull View rootView) {

        int id;
        // Each step stores its id before the lookup. If any view is absent, the block exits with
        // id naming that view, and the exception below reports its resource name.
        missingId: {
            id = R.id.loading;
            LoadinIMG loading = rootView.findViewById(id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.titleLayout;
            View titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }
            // The title view found above is wrapped in its own binding before the web view is
            // looked up, so a failure there stops the lookup.
            LayoutTitleLaunchGameBinding binding_titleLayout = LayoutTitleLaunchGameBinding.bind(titleLayout);

            id = R.id.webView;
            DWebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout, so a layout with any other root type fails here
            // with ClassCastException.
            return new ActivityLaunchActWebBinding((RelativeLayout) rootView, loading, binding_titleLayout, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
