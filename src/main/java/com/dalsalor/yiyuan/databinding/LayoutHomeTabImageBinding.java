/*
 * Binds a home tab layout that is a single ImageView acting as its own root, so bind makes no
 * child lookups and both fields point at one view.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norteria.yiyuan.R;

public final class LayoutHomeTabImageBinding implements ViewBinding {
    @NonNull
    public final ImageView rootView;

    @NonNull
    public final ImageView imageView;

    public LayoutHomeTabImageBinding(@NonNull ImageView rootView, @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHomeTabImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHomeTabImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_home_tab_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHomeTabImageBinding bind(@NonNull View rootView) {
        // A plain cast of null would not throw, so this explicit check stops a binding from being
        // built with null fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The same object fills both fields; if the root is not an ImageView the cast throws
        // ClassCastException.
        return new LayoutHomeTabImageBinding((ImageView) rootView, (ImageView) rootView);
    }
}
