/*
 * Wraps the act_gift_main layout and exposes only its root LinearLayout. inflate builds the tree
 * and passes it to bind, which performs no id lookups and only casts the root.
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
 * View binding for act_gift_main. Every field is a required view, so bind throws instead of leaving any
 * field null.
 */
public final class ActGiftMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ActGiftMainBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActGiftMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActGiftMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added below only on request. A null parent combined with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.act_gift_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActGiftMainBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the root is not a LinearLayout; nothing else about the tree is
    // checked.
    return new ActGiftMainBinding((LinearLayout) rootView);
  }
}
