/*
 * Binds a FrameLayout root holding one ImageView, content_image, either by inflating the layout or
 * by wrapping a view that already exists. Both paths end in bind, which checks that the image view
 * is present.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norteria.yiyuan.R;

/**
 * View binding for one image cell of the group's image list.
 */
public final class NimMediaItemContentBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView contentImage;

    public NimMediaItemContentBinding(@NonNull FrameLayout rootView, @NonNull ImageView contentImage) {
        this.rootView = rootView;
        this.contentImage = contentImage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is not attached anywhere.
     */
    @NonNull
    public static NimMediaItemContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NimMediaItemContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and then adds the view itself, so passing attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.nim_media_item_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up content_image under the root. If it is not found, control leaves the labeled block
     * and an NPE naming the id's resource is thrown. The root must be a FrameLayout, or the cast
     * fails.
     */
    @NonNull
    public static NimMediaItemContentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.content_image;
            ImageView contentImage = rootView.findViewById(id);
            if (contentImage == null) {
                break missingId;
            }

            return new NimMediaItemContentBinding((FrameLayout) rootView, contentImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
