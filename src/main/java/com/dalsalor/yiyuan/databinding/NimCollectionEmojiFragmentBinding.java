/*
 * Holds typed references to the views of the collected-emoji fragment layout, found once by id
 * when the layout is bound. inflate builds the view tree and hands it to bind. bind looks up each
 * required view in turn and stops at the first one that is absent, naming its resource id in the
 * error.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalsalor.yiyuan.custom.EmojiRecyclerView;
import com.norteria.yiyuan.R;

/**
 * A plain view binding: it has no observables and no rebinding, and its fields are fixed at
 * construction.
 */
public final class NimCollectionEmojiFragmentBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout collectEmojiEmpty;

    @NonNull
    public final ImageView addEmojiIcon;

    @NonNull
    public final LinearLayout jumpToNetworkEmoji;

    @NonNull
    public final EmojiRecyclerView collectionRecycler;

    @NonNull
    public final TextView addEmojiDesc;

    @NonNull
    public final LinearLayout uploadToastRoot;

    public NimCollectionEmojiFragmentBinding(@NonNull FrameLayout rootView,
            @NonNull ConstraintLayout collectEmojiEmpty, @NonNull ImageView addEmojiIcon,
            @NonNull LinearLayout jumpToNetworkEmoji,
            @NonNull EmojiRecyclerView collectionRecycler, @NonNull TextView addEmojiDesc,
            @NonNull LinearLayout uploadToastRoot) {
        this.rootView = rootView;
        this.collectEmojiEmpty = collectEmojiEmpty;
        this.addEmojiIcon = addEmojiIcon;
        this.jumpToNetworkEmoji = jumpToNetworkEmoji;
        this.collectionRecycler = collectionRecycler;
        this.addEmojiDesc = addEmojiDesc;
        this.uploadToastRoot = uploadToastRoot;
    }

    /**
     * The layout root, which bind requires to be a FrameLayout.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NimCollectionEmojiFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so layout params still come from parent while the add is
        // done explicitly; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.nim_collection_emoji_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NimCollectionEmojiFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each check sets id before the lookup, so a break leaves id holding the
        // view that was not found, and the code after the block reports it.
        missingId: {
            id = R.id.collect_emoji_empty;
            ConstraintLayout collectEmojiEmpty = rootView.findViewById(id);
            if (collectEmojiEmpty == null) {
                break missingId;
            }

            id = R.id.iv_add_emoji_icon;
            ImageView addEmojiIcon = rootView.findViewById(id);
            if (addEmojiIcon == null) {
                break missingId;
            }

            id = R.id.ll_jump_to_network_emoji;
            LinearLayout jumpToNetworkEmoji = rootView.findViewById(id);
            if (jumpToNetworkEmoji == null) {
                break missingId;
            }

            id = R.id.rv_collection_emoji;
            EmojiRecyclerView collectionRecycler = rootView.findViewById(id);
            if (collectionRecycler == null) {
                break missingId;
            }

            id = R.id.tv_add_emoji_desc;
            TextView addEmojiDesc = rootView.findViewById(id);
            if (addEmojiDesc == null) {
                break missingId;
            }

            id = R.id.upload_toast_root;
            LinearLayout uploadToastRoot = rootView.findViewById(id);
            if (uploadToastRoot == null) {
                break missingId;
            }

            // Reached only when all six views were found; the cast throws if the root is not a
            // FrameLayout.
            return new NimCollectionEmojiFragmentBinding((FrameLayout) rootView, collectEmojiEmpty,
                    addEmojiIcon, jumpToNetworkEmoji, collectionRecycler, addEmojiDesc,
                    uploadToastRoot);
        }
        // Turns the numeric id into its resource name, so the message names the missing view
        // rather than giving a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
