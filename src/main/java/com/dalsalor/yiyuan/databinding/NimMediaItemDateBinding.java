/*
 * Binds a FrameLayout root holding one TextView, date_text, either by inflating the layout or by
 * wrapping an existing view. Each path ends in bind, which checks that the text view is present.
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
 * View binding for a date header of the group's image list.
 */
public final class NimMediaItemDateBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView dateText;

    public NimMediaItemDateBinding(@NonNull FrameLayout rootView, @NonNull TextView dateText) {
        this.rootView = rootView;
        this.dateText = dateText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Behaves like the three-argument form with no parent and no attaching.
     */
    @NonNull
    public static NimMediaItemDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NimMediaItemDateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params during inflation. The view is attached by addView
        // afterwards, and only when asked, so a true flag with a null parent fails there.
        View root = inflater.inflate(R.layout.nim_media_item_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * If date_text is not found, control breaks out of the labeled block to the throw, whose
     * message carries the id's resource name. A root that is not a FrameLayout fails the cast
     * instead.
     */
    @NonNull
    public static NimMediaItemDateBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.date_text;
            TextView dateText = rootView.findViewById(id);
            if (dateText == null) {
                break missingId;
            }

            return new NimMediaItemDateBinding((FrameLayout) rootView, dateText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
