/*
 * Wraps the game-detail tab layout, whose ConstraintLayout root holds a Space anchor, a
 * FrameLayout indicator and two TextViews for the label and badge. Both inflate overloads end in
 * bind, which resolves the four children in a fixed order and either builds the binding or throws
 * naming the missing id.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norteria.yiyuan.R;

public final class LayoutGameDetailTabBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * anchor is a Space, so it takes room in the layout but draws nothing.
     */
    @NonNull
    public final Space anchor;

    @NonNull
    public final FrameLayout indicator;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView tvBadge;

    public LayoutGameDetailTabBinding(@NonNull ConstraintLayout rootView, @NonNull Space anchor,
            @NonNull FrameLayout indicator, @NonNull TextView textView, @NonNull TextView tvBadge) {
        this.rootView = rootView;
        this.anchor = anchor;
        this.indicator = indicator;
        this.textView = textView;
        this.tvBadge = tvBadge;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutGameDetailTabBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach; the root then gets no layout params from a parent
        // until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutGameDetailTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_game_detail_tab, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or addView throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutGameDetailTabBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block with id still set to that lookup's
        // id, so the single throw below reports it; lookups run anchor, indicator, text_view,
        // tv_badge, and only the first missing one is named.
        missingId: {
            id = R.id.anchor;
            Space anchor = ViewBindings.findChildViewById(rootView, id);
            if (anchor == null) {
                break missingId;
            }

            // This id comes from com.game.sdk's R class rather than the app's R, so the layout's
            // indicator must use that same resource id.
            id = com.game.sdk.R.id.indicator;
            FrameLayout indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.text_view;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.tv_badge;
            TextView tvBadge = ViewBindings.findChildViewById(rootView, id);
            if (tvBadge == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a ConstraintLayout, otherwise it throws
            // ClassCastException.
            return new LayoutGameDetailTabBinding((ConstraintLayout) rootView, anchor, indicator,
                    textView, tvBadge);
        }
        // getResourceName turns the numeric id into its full package:type/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
