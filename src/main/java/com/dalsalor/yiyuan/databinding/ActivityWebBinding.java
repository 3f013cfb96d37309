/*
 * Gives typed access to the views of the web-page layout, whose root is a RelativeLayout: a
 * DWebView, a progress bar, a title bar, a close text and a group of full-screen overlay views.
 * inflate inflates the layout and passes the root to bind. bind looks up each of the twelve
 * required views by id in turn and builds the binding only when all of them are found; otherwise
 * it throws a NullPointerException that names the missing id.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.dalsalor.yiyuan.custom.TitleLayout;
import com.norteria.yiyuan.R;

import wendu.dsbridge.DWebView;

/**
 * Implements ViewBinding, so getRoot returns the RelativeLayout at the top of the layout.
 */
public final class ActivityWebBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final FrameLayout flVideo;

    /**
     * Typed as plain View, so bind accepts any view class for this id.
     */
    @NonNull
    public final View fullBgView;

    @NonNull
    public final ConstraintLayout fullClGroup;

    @NonNull
    public final ImageView fullIvBackicon;

    @NonNull
    public final ImageView fullIvNav;

    @NonNull
    public final ConstraintLayout fullLlGroup;

    @NonNull
    public final Space fullSStatusBar;

    @NonNull
    public final TextView fullTvTitle;

    @NonNull
    public final ProgressBar progressbar;

    @NonNull
    public final TitleLayout titleLayout;

    @NonNull
    public final TextView tvOnlyClose;

    /**
     * The DWebView class comes from the dsbridge library imported above.
     */
    @NonNull
    public final DWebView webView;

    /**
     * Only stores the given views; bind is where they are looked up and checked.
     */
    public ActivityWebBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flVideo,
            @NonNull View fullBgView, @NonNull ConstraintLayout fullClGroup,
            @NonNull ImageView fullIvBackicon, @NonNull ImageView fullIvNav,
            @NonNull ConstraintLayout fullLlGroup, @NonNull Space fullSStatusBar,
            @NonNull TextView fullTvTitle, @NonNull ProgressBar progressbar,
            @NonNull TitleLayout titleLayout, @NonNull TextView tvOnlyClose,
            @NonNull DWebView webView) {
        this.rootView = rootView;
        this.flVideo = flVideo;
        this.fullBgView = fullBgView;
        this.fullClGroup = fullClGroup;
        this.fullIvBackicon = fullIvBackicon;
        this.fullIvNav = fullIvNav;
        this.fullLlGroup = fullLlGroup;
        this.fullSStatusBar = fullSStatusBar;
        this.fullTvTitle = fullTvTitle;
        this.progressbar = progressbar;
        this.titleLayout = titleLayout;
        this.tvOnlyClose = tvOnlyClose;
        this.webView = webView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false and then adds the root by hand, so bind always gets the
        // layout's own root; a null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.activity_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a break out of this block leaves id pointing at the first
        // view that could not be found.
        missingId: {
            id = R.id.fl_video;
            FrameLayout flVideo = rootView.findViewById(id);
            if (flVideo == null) {
                break missingId;
            }

            // Found with the base View type, so this check only proves the id exists and not what
            // kind of view it is.
            id = R.id.full_bg_view;
            View fullBgView = rootView.findViewById(id);
            if (fullBgView == null) {
                break missingId;
            }

            id = R.id.full_cl_group;
            ConstraintLayout fullClGroup = rootView.findViewById(id);
            if (fullClGroup == null) {
                break missingId;
            }

            id = R.id.full_iv_backicon;
            ImageView fullIvBackicon = rootView.findViewById(id);
            if (fullIvBackicon == null) {
                break missingId;
            }

            id = R.id.full_iv_nav;
            ImageView fullIvNav = rootView.findViewById(id);
            if (fullIvNav == null) {
                break missingId;
            }

            id = R.id.full_ll_group;
            ConstraintLayout fullLlGroup = rootView.findViewById(id);
            if (fullLlGroup == null) {
                break missingId;
            }

            // The Space class here is the androidx.legacy one, so a view of any other Space class
            // under this id fails the assignment with ClassCastException.
            id = R.id.full_s_status_bar;
            Space fullSStatusBar = rootView.findViewById(id);
            if (fullSStatusBar == null) {
                break missingId;
            }

            id = R.id.full_tv_title;
            TextView fullTvTitle = rootView.findViewById(id);
            if (fullTvTitle == null) {
                break missingId;
            }

            id = R.id.progressbar;
            ProgressBar progressbar = rootView.findViewById(id);
            if (progressbar == null) {
                break missingId;
            }

            id = R.id.titleLayout;
            TitleLayout titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.tv_only_close;
            TextView tvOnlyClose = rootView.findViewById(id);
            if (tvOnlyClose == null) {
                break missingId;
            }

            id = R.id.webView;
            DWebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            // The root must be a RelativeLayout; any other root type fails this cast with
            // ClassCastException.
            return new ActivityWebBinding((RelativeLayout) rootView, flVideo, fullBgView,
                    fullClGroup, fullIvBackicon, fullIvNav, fullLlGroup, fullSStatusBar, fullTvTitle,
                    progressbar, titleLayout, tvOnlyClose, webView);
        }
        // Looks up the full resource name of the id that was missing for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
