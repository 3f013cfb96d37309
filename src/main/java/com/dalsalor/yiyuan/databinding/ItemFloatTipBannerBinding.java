/*
 * View binding for item_float_tip_banner, whose root is itself the banner ImageView. Both inflate
 * overloads end in bind, which only null-checks and casts, so no child views are looked up.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norteria.yiyuan.R;

/**
 * View binding for item_float_tip_banner: the root is the banner image itself.
 */
public final class ItemFloatTipBannerBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  public ItemFloatTipBannerBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFloatTipBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFloatTipBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and added afterwards if asked. This way the returned
    // binding wraps the inflated view, not the parent that LayoutInflater returns when it
    // attaches.
    View root = inflater.inflate(R.layout.item_float_tip_banner, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFloatTipBannerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // If the view is not an ImageView, the cast throws ClassCastException.
    return new ItemFloatTipBannerBinding((ImageView) rootView);
  }
}
