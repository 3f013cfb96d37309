/*
 * Binds the game-account layout, a ConstraintLayout holding a FragmentContainerView and a
 * TitleLayout, through plain view binding with no variables. Both inflate paths inflate without
 * attaching, add the root to the parent when asked, and then hand it to bind. bind looks up each
 * required view by id and fails fast if one is absent.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.dalsalor.yiyuan.custom.TitleLayout;
import com.norteria.yiyuan.R;

public final class ActivityBindGameAccountBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FragmentContainerView mainFragment;

    @NonNull
    public final TitleLayout titleLayout;

    public ActivityBindGameAccountBinding(@NonNull ConstraintLayout rootView,
            @NonNull FragmentContainerView mainFragment, @NonNull TitleLayout titleLayout) {
        this.rootView = rootView;
        this.mainFragment = mainFragment;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBindGameAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBindGameAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false lets it supply layout parameters while the explicit
        // addView below controls attachment; parent must be non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.activity_bind_game_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBindGameAccountBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the view being looked up, so breaking out of this block leaves the first
        // missing view's id for the error message.
        missingId: {
            id = R.id.main_fragment;
            FragmentContainerView mainFragment = rootView.findViewById(id);
            if (mainFragment == null) {
                break missingId;
            }

            id = R.id.titleLayout;
            TitleLayout titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
            return new ActivityBindGameAccountBinding((ConstraintLayout) rootView, mainFragment,
                    titleLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
