/*
 * View binding for the home advert float layout that keeps only its root ConstraintLayout, with no
 * child views exposed. Both inflate overloads inflate the layout unattached and pass the root to
 * bind, which wraps it after a cast.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norteria.yiyuan.R;

/**
 * View binding for layout_home_advert_float.
 */
public final class LayoutHomeAdvertFloatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutHomeAdvertFloatBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeAdvertFloatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeAdvertFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the parent only supplies layout parameters; attaching happens
    // by hand below.
    View root = inflater.inflate(R.layout.layout_home_advert_float, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeAdvertFloatBinding bind(@NonNull View rootView) {
    // No child lookup is done; a root that is not a ConstraintLayout throws ClassCastException.
    return new LayoutHomeAdvertFloatBinding((ConstraintLayout) rootView);
  }
}
