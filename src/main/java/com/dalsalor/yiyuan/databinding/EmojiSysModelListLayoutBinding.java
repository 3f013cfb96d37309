/*
 * Binds the emoji_sys_model_list_layout layout, a LinearLayout root with a TextView, tv_tab_name,
 * and a RecyclerView, rv_emoji_list. inflate builds the tree. bind looks up the two views in that
 * order, stops at the first missing one and throws with its resource name.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norteria.yiyuan.R;

/**
 * View binding for one emoji tab in the system emoji list: its title and its grid.
 */
public final class EmojiSysModelListLayoutBinding implements ViewBinding {

    /**
     * Public, and the same object getRoot returns.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvTabName;

    @NonNull
    public final RecyclerView rvEmojiList;

    /**
     * Stores the views unchecked; bind is the path that verified each is non-null.
     */
    public EmojiSysModelListLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTabName, @NonNull RecyclerView rvEmojiList) {
        this.rootView = rootView;
        this.tvTabName = tvTabName;
        this.rvEmojiList = rvEmojiList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmojiSysModelListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmojiSysModelListLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching. When attachToParent is true the view is added afterwards, so
        // parent must then be non-null.
        View root = inflater.inflate(R.layout.emoji_sys_model_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmojiSysModelListLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_tab_name;
            TextView tvTabName = rootView.findViewById(id);
            if (tvTabName == null) {
                break missingId;
            }

            id = R.id.rv_emoji_list;
            RecyclerView rvEmojiList = rootView.findViewById(id);
            if (rvEmojiList == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout.
            return new EmojiSysModelListLayoutBinding((LinearLayout) rootView, tvTabName, rvEmojiList);
        }
        // Example: a layout with tv_tab_name but no rv_emoji_list leaves id at rv_emoji_list, and
        // the message ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
