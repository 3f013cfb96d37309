/*
 * Binds a LinearLayout root to one TextView looked up by id. inflate creates the root and attaches
 * it on request, and bind checks that the TextView exists before wrapping the two references.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norteria.yiyuan.R;

public final class LayoutTopicNoticeBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvTopicNotice;

    public LayoutTopicNoticeBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvTopicNotice) {
        this.rootView = rootView;
        this.tvTopicNotice = tvTopicNotice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTopicNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params here without attaching; the manual addView afterwards
        // needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.layout_topic_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTopicNoticeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_topic_notice;
            TextView tvTopicNotice = rootView.findViewById(id);
            if (tvTopicNotice == null) {
                break missingId;
            }

            // The cast to LinearLayout is unchecked and throws ClassCastException for any other
            // root type.
            return new LayoutTopicNoticeBinding((LinearLayout) rootView, tvTopicNotice);
        }
        // With the single lookup failed, id is still R.id.tv_topic_notice, whose resource name
        // goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
