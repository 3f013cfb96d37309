/*
 * Binds the item_welfare_tag layout, whose root is a single TextView exposed both as rootView and
 * as tvItem.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norteria.yiyuan.R;

public final class ItemWelfareTagBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView tvItem;

  public ItemWelfareTagBinding(@NonNull TextView rootView, @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelfareTagBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this explicit check is what rejects a null view
    // before the casts.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view, so it is cast rather than searched for; a root that is not a
    // TextView throws ClassCastException.
    TextView tvItem = (TextView) rootView;
    return new ItemWelfareTagBinding((TextView) rootView, tvItem);
  }

  @NonNull
  public static ItemWelfareTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_welfare_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemWelfareTagBinding.bind(root);
  }
}
