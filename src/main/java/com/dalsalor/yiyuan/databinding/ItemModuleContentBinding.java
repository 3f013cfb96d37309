/*
 * View-binding holder for item_module_content: a ConstraintLayout row with an icon, a title, a dot
 * text and an anchor view. inflate builds the view unattached, adds it to the parent when asked,
 * and passes it to bind. bind requires all four children and throws naming the first one not
 * found.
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

import com.norteria.yiyuan.R;

public final class ItemModuleContentBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView dotText;

    @NonNull
    public final TextView titleText;

    /**
     * Typed as a plain View, so a view of any type with the anchor id satisfies bind.
     */
    @NonNull
    public final View dotAnchor;

    public ItemModuleContentBinding(@NonNull ConstraintLayout root,
                                    @NonNull ImageView iconView,
                                    @NonNull TextView dotText,
                                    @NonNull TextView titleText,
                                    @NonNull View anchor) {
        this.rootLayout = root;
        this.iconView = iconView;
        this.dotText = dotText;
        this.titleText = titleText;
        this.dotAnchor = anchor;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemModuleContentBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Inflated unattached so bind receives the row itself. attachToParent true with a null
        // parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_module_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemModuleContentBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in order: iv_icon, tv_dot, tv_title, view_dot_anchor. The first failure sets
        // id and skips the rest, so when several are missing only the earliest is reported.
        missingId:
        {
            ImageView iconView = rootView.findViewById(R.id.iv_icon);
            if (iconView != null) {
                TextView dotText = rootView.findViewById(R.id.tv_dot);
                if (dotText != null) {
                    TextView titleText = rootView.findViewById(R.id.tv_title);
                    if (titleText != null) {
                        View anchor = rootView.findViewById(R.id.view_dot_anchor);
                        if (anchor != null) {
                            // The root cast throws ClassCastException unless the layout's root is
                            // a ConstraintLayout.
                            return new ItemModuleContentBinding((ConstraintLayout) rootView, iconView, dotText, titleText, anchor);
                        }
                        id = R.id.view_dot_anchor;
                    } else {
                        id = R.id.tv_title;
                    }
                } else {
                    id = R.id.tv_dot;
                }
            } else {
                id = R.id.iv_icon;
            }
        }
        // Reached only when a lookup failed. The resource name lets the exception message say
        // which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
