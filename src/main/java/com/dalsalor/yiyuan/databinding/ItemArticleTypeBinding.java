/*
 * Finds the single TextView of item_article_type under a FrameLayout root and keeps both views as
 * final fields. Both inflate overloads inflate without attaching and then pass the view to bind.
 * bind throws a NullPointerException naming the id when the text view is absent.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norteria.yiyuan.R;

/**
 * View binding for one post order in the circle's order menu.
 */
public final class ItemArticleTypeBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView textView;

    /**
     * This constructor is public, so a caller can build the binding from views it already has and
     * skip bind's lookup and checks.
     */
    public ItemArticleTypeBinding(@NonNull FrameLayout rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemArticleTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemArticleTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflated root as the result; the addView afterwards attaches it
        // and needs parent to be non-null.
        View root = inflater.inflate(R.layout.item_article_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemArticleTypeBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of the labeled block with id still naming the absent view.
        missingId: {
            id = R.id.text_view;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, so a different root type throws ClassCastException.
            return new ItemArticleTypeBinding((FrameLayout) rootView, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
