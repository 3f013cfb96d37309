/*
 * Binds collection_emoji_item, a LinearLayout that holds the emoji image and two spacer views.
 * inflate inflates the layout unattached, attaches it on request, and returns whatever bind
 * builds. bind looks up the image, then the top spacer, then the side spacer, and throws with the
 * resource name of the first one absent. The spacers are held as plain views so that callers can
 * show, hide or resize them.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norteria.yiyuan.R;

/**
 * View binding for one collected emoji: its image and the spacers above and beside it.
 */
public final class CollectionEmojiItemBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView emojiImage;

    @NonNull
    public final View collectionTopMargin;

    @NonNull
    public final View collectionEmojiMargin;

    public CollectionEmojiItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView emojiImage, @NonNull View collectionTopMargin, @NonNull View collectionEmojiMargin) {
        this.rootView = rootView;
        this.emojiImage = emojiImage;
        this.collectionTopMargin = collectionTopMargin;
        this.collectionEmojiMargin = collectionEmojiMargin;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CollectionEmojiItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CollectionEmojiItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Because the inflater is told not to attach, it returns the item's own root, which is
        // what bind casts and searches.
        View root = inflater.inflate(R.layout.collection_emoji_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CollectionEmojiItemBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it naming the view that was not found;
        // for example, a missing collection_top_margin is reported even when
        // collection_emoji_margin is also absent.
        missingId: {
            id = R.id.emoji_image;
            ImageView emojiImage = rootView.findViewById(id);
            if (emojiImage == null) {
                break missingId;
            }

            id = R.id.collection_top_margin;
            // Declared as View, so the lookup succeeds for any view class under this id; only a
            // missing id fails it.
            View collectionTopMargin = rootView.findViewById(id);
            if (collectionTopMargin == null) {
                break missingId;
            }

            id = R.id.collection_emoji_margin;
            View collectionEmojiMargin = rootView.findViewById(id);
            if (collectionEmojiMargin == null) {
                break missingId;
            }

            // The outermost view must be a LinearLayout; a different root fails here with a
            // ClassCastException.
            return new CollectionEmojiItemBinding((LinearLayout) rootView, emojiImage, collectionTopMargin, collectionEmojiMargin);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
