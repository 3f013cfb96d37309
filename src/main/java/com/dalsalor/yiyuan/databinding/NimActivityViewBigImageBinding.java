/*
 * Gives direct references to the pager, loading spinner, title bar and share button of the
 * nim_activity_view_big_image layout, with a FrameLayout as root. Callers inflate through the two
 * inflate overloads, which both finish in bind, or hand an already inflated root straight to bind.
 * bind checks the four views in a fixed order: pager, spinner, title bar, share button. It throws
 * on the first one missing, so no field of a returned binding is ever null.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.viewpager.widget.ViewPager;
import com.dalsalor.yiyuan.custom.TitleLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norteria.yiyuan.R;

/**
 * View binding for the chat image viewer: the pager, its loading spinner, the title bar and the share button.
 */
public final class NimActivityViewBigImageBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TitleLayout titleLayout;

    @NonNull
    public final ImageView shareButton;

    public NimActivityViewBigImageBinding(@NonNull FrameLayout rootView, @NonNull ViewPager viewPager, @NonNull ProgressBar progressBar, @NonNull TitleLayout titleLayout, @NonNull ImageView shareButton) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.progressBar = progressBar;
        this.titleLayout = titleLayout;
        this.shareButton = shareButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NimActivityViewBigImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NimActivityViewBigImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate is called with attachToRoot false so it returns the layout root rather than the
        // parent, which bind then casts to FrameLayout. Attaching is done separately by addView,
        // which requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.nim_activity_view_big_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NimActivityViewBigImageBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id in id before testing the result. A break therefore carries the
        // id of the first absent view out of the block. For example, if the spinner is missing,
        // the pager check passes and the message names progress_bar, even if later views are also
        // absent.
        missingId: {
            id = R.id.view_pager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.title_layout;
            TitleLayout titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.share_button;
            ImageView shareButton = rootView.findViewById(id);
            if (shareButton == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded. The root must be a FrameLayout or the
            // cast throws ClassCastException.
            return new NimActivityViewBigImageBinding((FrameLayout) rootView, viewPager, progressBar, titleLayout, shareButton);
        }
        // The numeric id is resolved to its resource name so the exception names the missing view
        // instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
