/*
 * Wraps the newfish dialog layout, a FrameLayout root holding one DWebView, and gives callers
 * direct references to both after inflate or bind.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norteria.yiyuan.R;

import wendu.dsbridge.DWebView;

public final class DialogNewfishBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final DWebView web;

    public DialogNewfishBinding(@NonNull FrameLayout rootView, @NonNull DWebView web) {
        this.rootView = rootView;
        this.web = web;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNewfishBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNewfishBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the parent only supplies layout params. The root is added
        // by hand when attachToParent is true, and parent must then be non-null.
        View root = inflater.inflate(R.layout.dialog_newfish, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds the web view by id. If it is absent, control leaves the block and the method throws
     * with the view's resource name. A root that is not a FrameLayout fails the cast.
     */
    @NonNull
    public static DialogNewfishBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.web;
            DWebView web = (DWebView) rootView.findViewById(id);
            if (web == null) {
                break missingId;
            }

            return new DialogNewfishBinding((FrameLayout) rootView, web);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
