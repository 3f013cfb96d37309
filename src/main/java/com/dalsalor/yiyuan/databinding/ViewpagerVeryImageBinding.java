/*
 * View binding for viewpager_very_image that wraps a FrameLayout root holding a PhotoView and a
 * ProgressBar, both looked up by id. The inflate overloads inflate the layout, optionally add it
 * to a parent and pass the root to bind. bind finds the two children in order and throws a
 * NullPointerException naming the first id that is missing. Its constructor and fields are public,
 * so callers can also build one from views they already have.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import uk.co.senab.photoview.PhotoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norteria.yiyuan.R;

/**
 * View binding for one page of the chat image viewer: the zoomable image and its spinner.
 */
public final class ViewpagerVeryImageBinding implements ViewBinding {

    /**
     * Public here, unlike the private root in the other view bindings, so callers can read the
     * root directly as well as through getRoot.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final PhotoView photoView;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Public and unchecked: a caller that builds this directly must supply non-null views itself,
     * since bind's lookup is skipped.
     */
    public ViewpagerVeryImageBinding(@NonNull FrameLayout rootView, @NonNull PhotoView photoView, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.photoView = photoView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewpagerVeryImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewpagerVeryImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives the root its layout params; it is added to the parent only below.
        View root = inflater.inflate(R.layout.viewpager_very_image, parent, false);
        if (attachToParent) {
            // Only reached when attachToParent is true, and then a non-null parent is needed.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewpagerVeryImageBinding bind(@NonNull View rootView) {
        int id;
        // id holds the last id tried, so a break leaves it naming the view that was not found.
        missingId: {
            id = R.id.photo_view;
            PhotoView photoView = rootView.findViewById(id);
            if (photoView == null) {
                break missingId;
            }

            // Example: if photo_view is found but progress_bar is not, the break below leaves id
            // as R.id.progress_bar.
            id = R.id.progress_bar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, so the layout's root element must be one.
            return new ViewpagerVeryImageBinding((FrameLayout) rootView, photoView, progressBar);
        }
        // Converts the failing id into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
