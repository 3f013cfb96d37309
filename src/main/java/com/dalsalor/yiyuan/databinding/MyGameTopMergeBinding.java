/*
 * Gives the my_game_top_merge layout a typed binding base with static factories. Each inflate and
 * bind overload ends in a ViewDataBinding helper together with the layout id. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(), and the deprecated ones
 * take the component directly.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for my_game_top_merge.
 */
public abstract class MyGameTopMergeBinding extends ViewDataBinding {
  protected MyGameTopMergeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // The local field count is passed through unchanged; MyGameTopMergeBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MyGameTopMergeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyGameTopMergeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyGameTopMergeBinding>inflateInternal(inflater, R.layout.my_game_top_merge, root, attachToRoot, component);
  }

  @NonNull
  public static MyGameTopMergeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyGameTopMergeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attach, the caller must add the returned root to a view tree itself.
    return ViewDataBinding.<MyGameTopMergeBinding>inflateInternal(inflater, R.layout.my_game_top_merge, null, false, component);
  }

  public static MyGameTopMergeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyGameTopMergeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view laid out from my_game_top_merge, since the binding is picked
    // by that layout id.
    return (MyGameTopMergeBinding) bind(component, view, R.layout.my_game_top_merge);
  }
}
