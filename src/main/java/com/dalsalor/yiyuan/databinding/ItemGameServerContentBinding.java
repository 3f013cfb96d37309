package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.norteria.yiyuan.R;

/** Holds the views of the item_game_server_content layout that the code reads. */
public final class ItemGameServerContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  private ItemGameServerContentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Nullable
  private java.lang.Object mItem;

  public void setItem(@Nullable java.lang.Object item) {
    this.mItem = item;
  }

  @Nullable
  public java.lang.Object getItem() {
    return mItem;
  }

  /** The variables are stored as set; nothing is pending. */
  public void executePendingBindings() {
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameServerContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameServerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_game_server_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameServerContentBinding bind(@NonNull View rootView) {
    {
      return new ItemGameServerContentBinding((LinearLayout) rootView);
    }
  }
}
