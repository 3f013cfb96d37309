/*
 * Binds item_welfare_apply_bottom_space, whose only view is its LinearLayout root. Because there
 * are no child ids to resolve, bind only checks and casts the root it is given.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.norteria.yiyuan.R;

/**
 * View binding for item_welfare_apply_bottom_space. Every field is a required view, so bind throws instead of leaving any
 * field null.
 */
public final class ItemWelfareApplyBottomSpaceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemWelfareApplyBottomSpaceBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelfareApplyBottomSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWelfareApplyBottomSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation while addView performs any attachment, so
    // the root is returned whether or not it is attached.
    View root = inflater.inflate(R.layout.item_welfare_apply_bottom_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWelfareApplyBottomSpaceBinding bind(@NonNull View rootView) {
    // No child lookup dereferences rootView here, and casting null would succeed silently, so this
    // explicit check is what keeps getRoot from ever returning null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the view is not a LinearLayout.
    return new ItemWelfareApplyBottomSpaceBinding((LinearLayout) rootView);
  }
}
