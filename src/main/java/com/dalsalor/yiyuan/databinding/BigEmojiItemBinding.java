/*
 * Binds the big_emoji_item layout, a FrameLayout that holds an ArrowRectangleView and the
 * ImageView for the enlarged emoji. Callers get the holder from inflate or from bind. inflate
 * inflates the layout without attaching it, attaches it only on request, then delegates to bind.
 * bind resolves both child views in order and fails fast with the name of the first missing id.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.dalsalor.yiyuan.custom.ArrowRectangleView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norteria.yiyuan.R;

/**
 * View binding for the magnified emoji shown while an emoji is pressed.
 */
public final class BigEmojiItemBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ArrowRectangleView arrowLayout;

    @NonNull
    public final ImageView ivShowBigEmoji;

    public BigEmojiItemBinding(@NonNull FrameLayout rootView, @NonNull ArrowRectangleView arrowLayout, @NonNull ImageView ivShowBigEmoji) {
        this.rootView = rootView;
        this.arrowLayout = arrowLayout;
        this.ivShowBigEmoji = ivShowBigEmoji;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BigEmojiItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BigEmojiItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand after inflation rather than by the inflater, so bind receives
        // the inflated root in both cases instead of the parent.
        View root = inflater.inflate(R.layout.big_emoji_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BigEmojiItemBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup, so when the block is left early it still names the
        // view whose lookup returned null; if arrow_layout is missing, iv_show_big_emoji is never
        // searched.
        missingId: {
            id = R.id.arrow_layout;
            ArrowRectangleView arrowLayout = rootView.findViewById(id);
            if (arrowLayout == null) {
                break missingId;
            }

            id = R.id.iv_show_big_emoji;
            ImageView ivShowBigEmoji = rootView.findViewById(id);
            if (ivShowBigEmoji == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, so the layout must keep a FrameLayout as its
            // outermost view for bind to succeed.
            return new BigEmojiItemBinding((FrameLayout) rootView, arrowLayout, ivShowBigEmoji);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
