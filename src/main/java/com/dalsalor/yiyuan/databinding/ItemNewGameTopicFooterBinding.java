/*
 * Looks up the footer's views by id under a FrameLayout root: a progress bar, and a nested
 * no-more-games view wrapped in its own LayoutNoNewGamesBinding.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norteria.yiyuan.R;

public final class ItemNewGameTopicFooterBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final LayoutNoNewGamesBinding noGamesBinding;

    public ItemNewGameTopicFooterBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar loadingBar,
                                          @NonNull LayoutNoNewGamesBinding noGamesBinding) {
        this.rootView = rootView;
        this.loadingBar = loadingBar;
        this.noGamesBinding = noGamesBinding;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNewGameTopicFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached and adds the view afterwards, so bind receives the footer root
        // itself. Passing true for attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.item_new_game_topic_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNewGameTopicFooterBinding bind(@NonNull View rootView) {

        // id tracks the last view looked up, so the exception names the first one missing. For
        // example, if pb_loading is found but vg_no_more is not, the message names vg_no_more.
        int id = R.id.pb_loading;
        ProgressBar pbLoading = (ProgressBar) rootView.findViewById(R.id.pb_loading);
        if (pbLoading != null) {
            id = R.id.vg_no_more;
            View vgNoMore = rootView.findViewById(R.id.vg_no_more);
            if (vgNoMore != null) {
                LayoutNoNewGamesBinding binding = LayoutNoNewGamesBinding.bind(vgNoMore);
                // The cast requires the footer's root view to be a FrameLayout.
                return new ItemNewGameTopicFooterBinding((FrameLayout) rootView, pbLoading, binding);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
