/*
 * Binds collection_magnifying_glass_emoji, a FrameLayout with an arrow-shaped container, the
 * enlarged collected emoji and two text actions. inflate and bind follow the same path as the
 * other view bindings: inflate without attaching, attach if asked, then bind. bind resolves the
 * four children in a fixed order and throws naming the first id that is absent. The holder then
 * exposes the actions as final TextView fields, ready for click handlers.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.dalsalor.yiyuan.custom.ArrowRectangleView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norteria.yiyuan.R;

/**
 * View binding for the magnified collected emoji with its two actions.
 */
public final class CollectionMagnifyingGlassEmojiBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ArrowRectangleView arrowLayout;

    @NonNull
    public final ImageView ivCollectBigEmoji;

    @NonNull
    public final TextView firstActionView;

    @NonNull
    public final TextView secondActionView;

    public CollectionMagnifyingGlassEmojiBinding(@NonNull FrameLayout rootView, @NonNull ArrowRectangleView arrowLayout, @NonNull ImageView ivCollectBigEmoji, @NonNull TextView firstActionView, @NonNull TextView secondActionView) {
        this.rootView = rootView;
        this.arrowLayout = arrowLayout;
        this.ivCollectBigEmoji = ivCollectBigEmoji;
        this.firstActionView = firstActionView;
        this.secondActionView = secondActionView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CollectionMagnifyingGlassEmojiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CollectionMagnifyingGlassEmojiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, is used only for layout params here; the explicit addView below
        // does the attaching, so bind always receives this layout's root.
        View root = inflater.inflate(R.layout.collection_magnifying_glass_emoji, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CollectionMagnifyingGlassEmojiBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run arrow, image, first action, second action; id tracks the current one so the
        // message after a break names it.
        missingId: {
            id = R.id.arrow_layout;
            // arrow_layout is also used by big_emoji_item; findViewById searches only under this
            // root, so the shared id name resolves to this layout's own view.
            ArrowRectangleView arrowLayout = rootView.findViewById(id);
            if (arrowLayout == null) {
                break missingId;
            }

            id = R.id.iv_collect_big_emoji;
            ImageView ivCollectBigEmoji = rootView.findViewById(id);
            if (ivCollectBigEmoji == null) {
                break missingId;
            }

            id = R.id.first_action_view;
            // The two action views are found in the order first, then second; if the first is
            // absent, the second is not searched.
            TextView firstActionView = rootView.findViewById(id);
            if (firstActionView == null) {
                break missingId;
            }

            id = R.id.second_action_view;
            TextView secondActionView = rootView.findViewById(id);
            if (secondActionView == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, which the layout's outermost view must be.
            return new CollectionMagnifyingGlassEmojiBinding((FrameLayout) rootView, arrowLayout, ivCollectBigEmoji, firstActionView, secondActionView);
        }
        // getResourceName gives the readable name of the failing id, so the message identifies the
        // view even when the id value is only a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
