/*
 * Gives direct references to the title bar and image grid of the nim_activity_image_list layout.
 * Both inflate overloads inflate that layout and end in bind. Code that already has the inflated
 * root can call bind directly. bind looks up each required view by id and throws if one is absent,
 * so a returned binding never holds a null field.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.dalsalor.yiyuan.custom.TitleLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norteria.yiyuan.R;

/**
 * View binding for the group's image list: title bar and the image grid.
 */
public final class NimActivityImageListBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TitleLayout titleLayout;

    @NonNull
    public final RecyclerView rv;

    public NimActivityImageListBinding(@NonNull LinearLayout rootView, @NonNull TitleLayout titleLayout, @NonNull RecyclerView rv) {
        this.rootView = rootView;
        this.titleLayout = titleLayout;
        this.rv = rv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NimActivityImageListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NimActivityImageListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here makes inflate return the layout's own root instead of the parent, and
        // bind needs that root. The parent, when given, still supplies layout params. If
        // attachToParent is true, parent must be non-null or the addView call below throws.
        View root = inflater.inflate(R.layout.nim_activity_image_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NimActivityImageListBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so breaking out of this block leaves in id the
        // first view that was not found, which the error message below reports.
        missingId: {
            id = R.id.title_layout;
            TitleLayout titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = rootView.findViewById(id);
            if (rv == null) {
                break missingId;
            }

            // The cast assumes the layout's top element is a LinearLayout; any other root type
            // throws ClassCastException here.
            return new NimActivityImageListBinding((LinearLayout) rootView, titleLayout, rv);
        }
        // getResourceName turns the numeric id into its resource name, so a missing grid gives a
        // message ending in "id/rv".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
