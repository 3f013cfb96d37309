/*
 * Wraps an inflated layout_add_emoji_loading view tree and exposes its root LinearLayout and the
 * tv_loading TextView. Callers either use one of the two inflate methods, which both end in bind,
 * or pass an existing root to bind directly, which checks that the required view is present before
 * building the holder.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norteria.yiyuan.R;

/**
 * View binding for the loading box shown while an emoji is uploaded.
 */
public final class LayoutAddEmojiLoadingBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvLoading;

    public LayoutAddEmojiLoadingBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLoading) {
        this.rootView = rootView;
        this.tvLoading = tvLoading;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAddEmojiLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAddEmojiLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false so that it only supplies layout params and
        // inflate returns the new root rather than the parent. Attaching is then done by hand
        // below, so a true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_add_emoji_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAddEmojiLoadingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_loading;
            TextView tvLoading = rootView.findViewById(id);
            if (tvLoading == null) {
                // When tv_loading is absent, breaking out of the labelled block leaves id holding
                // its value, so the exception message names that view.
                break missingId;
            }

            return new LayoutAddEmojiLoadingBinding((LinearLayout) rootView, tvLoading);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
