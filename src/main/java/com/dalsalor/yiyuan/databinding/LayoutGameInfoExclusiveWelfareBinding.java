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
 * Base binding for layout_game_info_exclusive_welfare.
 */
public abstract class LayoutGameInfoExclusiveWelfareBinding extends ViewDataBinding {
  protected LayoutGameInfoExclusiveWelfareBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutGameInfoExclusiveWelfareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGameInfoExclusiveWelfareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutGameInfoExclusiveWelfareBinding>inflateInternal(inflater, R.layout.layout_game_info_exclusive_welfare, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGameInfoExclusiveWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGameInfoExclusiveWelfareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutGameInfoExclusiveWelfareBinding>inflateInternal(inflater, R.layout.layout_game_info_exclusive_welfare, null, false, component);
  }

  public static LayoutGameInfoExclusiveWelfareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGameInfoExclusiveWelfareBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutGameInfoExclusiveWelfareBinding) bind(component, view, R.layout.layout_game_info_exclusive_welfare);
  }
}
