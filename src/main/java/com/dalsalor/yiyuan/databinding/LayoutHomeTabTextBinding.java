/*
 * Wraps the home tab text layout, a ConstraintLayout with a FrameLayout indicator and a label
 * TextView. Both inflate overloads end in bind, which finds the two children and throws if either
 * is missing. The imported R here is com.game.sdk.R, so layout and text ids are qualified with the
 * app's R.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.game.sdk.R;

/**
 * 首页-文字指示器tab视图
 */
public final class LayoutHomeTabTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FrameLayout indicator;

    @NonNull
    public final TextView textView;

    public LayoutHomeTabTextBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull FrameLayout indicator,
                                     @NonNull TextView textView) {
        this.root = rootView;
        this.indicator = indicator;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutHomeTabTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHomeTabTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout resource comes from the app's R class, not the imported one.
        View root = inflater.inflate(com.norteria.yiyuan.R.layout.layout_home_tab_text, parent, false);
        if (attachToParent) {
            // parent must be non-null here, or addView throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHomeTabTextBinding bind(@NonNull View rootView) {
        int id;
        // This unqualified R is com.game.sdk.R, so the indicator id resolves from that library's
        // resources while text_view uses the app's R.
        id = R.id.indicator;
        FrameLayout indicator = ViewBindings.findChildViewById(rootView, id);
        if (indicator != null) {
            id = com.norteria.yiyuan.R.id.text_view;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView != null) {
                // The cast requires the root to be a ConstraintLayout, otherwise it throws
                // ClassCastException.
                return new LayoutHomeTabTextBinding((ConstraintLayout) rootView, indicator, textView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
