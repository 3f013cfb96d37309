/*
 * View binding for the big-image screen. inflate loads the layout, and bind looks up the image
 * container, the title bar and the save text by id, failing at once if any of them is absent. The
 * holder only hands out the references found at bind time.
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

import com.dalsalor.yiyuan.custom.TitleLayout;
import com.norteria.yiyuan.R;

public final class NimActivityBigImageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout imageGroup;

    @NonNull
    public final TitleLayout titleLayout;

    @NonNull
    public final TextView saveImageText;

    public NimActivityBigImageBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout imageGroup,
            @NonNull TitleLayout titleLayout, @NonNull TextView saveImageText) {
        this.rootView = rootView;
        this.imageGroup = imageGroup;
        this.titleLayout = titleLayout;
        this.saveImageText = saveImageText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NimActivityBigImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NimActivityBigImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attach set to false and adds the view itself, so the layout params
        // come from parent; when attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.nim_activity_big_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NimActivityBigImageBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each lookup records its id before searching, so breaking out leaves id
        // naming the first view that was not found, for use in the error message.
        missingId: {
            id = R.id.group_image;
            FrameLayout imageGroup = rootView.findViewById(id);
            if (imageGroup == null) {
                break missingId;
            }

            id = R.id.title_layout;
            TitleLayout titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.tv_save_big_image;
            TextView saveImageText = rootView.findViewById(id);
            if (saveImageText == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // throws ClassCastException.
            return new NimActivityBigImageBinding((ConstraintLayout) rootView, imageGroup, titleLayout,
                    saveImageText);
        }
        // Reached only through a break; getResourceName turns the recorded id into its resource
        // name for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
