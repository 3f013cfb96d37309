/*
 * Binds a FrameLayout root holding one EmojiRecyclerView, emoji_recycler_view, from either a fresh
 * inflation or an existing view. bind is the single place that checks the list view is present
 * before the fields are set.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.dalsalor.yiyuan.custom.EmojiRecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norteria.yiyuan.R;

/**
 * View binding for one page of the emoji-pack store: its emoji grid.
 */
public final class NimNetworkEmojiFragmentBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final EmojiRecyclerView emojiRecyclerView;

    public NimNetworkEmojiFragmentBinding(@NonNull FrameLayout rootView, @NonNull EmojiRecyclerView emojiRecyclerView) {
        this.rootView = rootView;
        this.emojiRecyclerView = emojiRecyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and attaching turned off, which gives an unattached root.
     */
    @NonNull
    public static NimNetworkEmojiFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NimNetworkEmojiFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while keeping attachToRoot false lets the parent supply layout params
        // without adding the view. The view is added just below, and only on request.
        View root = inflater.inflate(R.layout.nim_network_emoji_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookup searches by id anywhere under rootView. If nothing is found, control jumps past
     * the return to build an NPE whose message ends with the resource name of emoji_recycler_view.
     */
    @NonNull
    public static NimNetworkEmojiFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.emoji_recycler_view;
            EmojiRecyclerView emojiRecyclerView = rootView.findViewById(id);
            if (emojiRecyclerView == null) {
                break missingId;
            }

            return new NimNetworkEmojiFragmentBinding((FrameLayout) rootView, emojiRecyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
