/*
 * Wraps the act_tiktok_result layout, whose root LinearLayout is the only view held. inflate
 * creates the layout detached, and bind checks and casts the root.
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

public final class ActTiktokResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ActTiktokResultBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActTiktokResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a container and returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTiktokResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    final View root = inflater.inflate(R.layout.act_tiktok_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActTiktokResultBinding bind(@NonNull View view) {
    // Fails fast on null with a message naming the parameter, before the cast below.
    if (view == null) {
      throw new NullPointerException("rootView");
    }

    return new ActTiktokResultBinding((LinearLayout) view);
  }
}
