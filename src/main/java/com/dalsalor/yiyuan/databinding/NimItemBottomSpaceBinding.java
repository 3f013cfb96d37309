/*
 * Wraps the inflated bottom-space row so it can be held like any other view binding. The row has
 * no child views to look up, so bind only stores the root.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norteria.yiyuan.R;

/**
 * View binding for the empty row at the end of the message list that keeps room for the game card.
 */
public final class NimItemBottomSpaceBinding implements ViewBinding {

    @NonNull
    public final View rootView;

    public NimItemBottomSpaceBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static NimItemBottomSpaceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here, and attaching is done by hand below.
        // attachToParent set to true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.nim_item_bottom_space, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NimItemBottomSpaceBinding bind(@NonNull View rootView) {
        return new NimItemBottomSpaceBinding(rootView);
    }
}
