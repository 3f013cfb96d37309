/*
 * Binds a LinearLayout root to its single TextView found by id, either from a fresh inflation or
 * from an existing view. It fails with the missing view's resource name when the TextView is
 * absent.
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

public final class LayoutTopicCommunityHornBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvTopicHorn;

    public LayoutTopicCommunityHornBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvTopicHorn) {
        this.rootView = rootView;
        this.tvTopicHorn = tvTopicHorn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTopicCommunityHornBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with parent only so that layout params are created, then attaches by hand, so
        // bind runs on the detached root. parent must be non-null when attachToParent is true, or
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.layout_topic_community_horn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTopicCommunityHornBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_topic_horn;
            TextView tvTopicHorn = rootView.findViewById(id);
            if (tvTopicHorn == null) {
                break missingId;
            }

            // The root is cast without a check; a root of another type throws ClassCastException.
            return new LayoutTopicCommunityHornBinding((LinearLayout) rootView, tvTopicHorn);
        }
        // Reached only when the lookup failed, so id still holds R.id.tv_topic_horn and the
        // message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
