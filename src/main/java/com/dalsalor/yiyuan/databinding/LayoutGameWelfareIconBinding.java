/*
 * Wraps the game welfare-icon layout, a ConstraintLayout with an icon ImageView and two TextViews
 * for title and description. inflate creates the view tree and bind finds the three children,
 * throwing if any is absent.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norteria.yiyuan.R;

/**
 * 游戏福利图标视图
 */
public final class LayoutGameWelfareIconBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView descView;

    @NonNull
    public final TextView titleView;

    /**
     * Parameters follow the layout ids while the fields use descriptive names: iv_welfare becomes
     * iconView, tv_desc descView and tv_title titleView.
     */
    public LayoutGameWelfareIconBinding(@NonNull ConstraintLayout view,
                                         @NonNull ImageView iv_welfare,
                                         @NonNull TextView tv_desc,
                                         @NonNull TextView tv_title) {
        this.root = view;
        this.iconView = iv_welfare;
        this.descView = tv_desc;
        this.titleView = tv_title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutGameWelfareIconBinding bind(@NonNull View view) {
        // Lookups run iv_welfare, tv_desc, tv_title inside nested checks, and id keeps the last id
        // tried, so a layout missing tv_desc and tv_title reports only tv_desc.
        int id;
        id = R.id.iv_welfare;
        ImageView iv_welfare = ViewBindings.findChildViewById(view, id);
        if (iv_welfare != null) {
            id = R.id.tv_desc;
            TextView tv_desc = ViewBindings.findChildViewById(view, id);
            if (tv_desc != null) {
                id = R.id.tv_title;
                TextView tv_title = ViewBindings.findChildViewById(view, id);
                if (tv_title != null) {
                    // The cast requires the root to be a ConstraintLayout, otherwise it throws
                    // ClassCastException.
                    return new LayoutGameWelfareIconBinding((ConstraintLayout) view, iv_welfare, tv_desc, tv_title);
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutGameWelfareIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is built against parent but not attached; it is added by hand only when asked,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_game_welfare_icon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
