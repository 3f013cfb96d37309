/*
 * Binds a tips layout of five children: a ConstraintLayout Group, an action icon, a FrameLayout
 * container and two TextViews for action and tip text. bind looks them up one by one and builds
 * the binding only when all five exist. The root is kept as a plain View and is never cast.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norteria.yiyuan.R;

public final class LayoutGameDialogTipsBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    /**
     * A ConstraintLayout Group draws nothing itself; changing its visibility applies to every view
     * it references.
     */
    @NonNull
    public final Group groupTips;

    @NonNull
    public final ImageView ivAction;

    @NonNull
    public final FrameLayout layoutTips;

    @NonNull
    public final TextView tvAction;

    @NonNull
    public final TextView tvTips;

    /**
     * Stores the views as given with no checks, so callers other than bind must supply non-null
     * views themselves.
     */
    public LayoutGameDialogTipsBinding(@NonNull View rootView, @NonNull Group groupTips,
            @NonNull ImageView ivAction, @NonNull FrameLayout layoutTips, @NonNull TextView tvAction,
            @NonNull TextView tvTips) {
        this.rootView = rootView;
        this.groupTips = groupTips;
        this.ivAction = ivAction;
        this.layoutTips = layoutTips;
        this.tvAction = tvAction;
        this.tvTips = tvTips;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutGameDialogTipsBinding bind(@NonNull View rootView) {
        int id;
        // Any missing child leaves the block with id set to that child's id; the order is
        // group_tips, iv_action, layout_tips, tv_action, tv_tips, so only the first absent one is
        // reported.
        missingId: {
            id = R.id.group_tips;
            Group groupTips = ViewBindings.findChildViewById(rootView, id);
            if (groupTips == null) {
                break missingId;
            }

            id = R.id.iv_action;
            ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
            if (ivAction == null) {
                break missingId;
            }

            id = R.id.layout_tips;
            FrameLayout layoutTips = ViewBindings.findChildViewById(rootView, id);
            if (layoutTips == null) {
                break missingId;
            }

            id = R.id.tv_action;
            TextView tvAction = ViewBindings.findChildViewById(rootView, id);
            if (tvAction == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            // rootView is passed through uncast because the field is a View, so any root type is
            // accepted here.
            return new LayoutGameDialogTipsBinding(rootView, groupTips, ivAction, layoutTips,
                    tvAction, tvTips);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
