/*
 * Declares the three views of layout_game_info_version (the root ConstraintLayout, a RecyclerView
 * of description entries and the title TextView) and the static factories that create the binding.
 * inflate builds the layout through the data binding library, while bind wraps a view that is
 * already inflated. The overloads without a component use DataBindingUtil.getDefaultComponent().
 * No variables are declared, so callers fill the views directly.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norteria.yiyuan.R;

/**
 * Base type for the layout_game_info_version data binding: a game's version notes.
 */
public abstract class LayoutGameInfoVersionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final RecyclerView rvVersionInfoDesc;
  @NonNull
  public final TextView tvTitle;

  /**
   * The views come in already looked up; the subclass chooses their order and passes
   * _localFieldCount for its observable slots.
   */
  protected LayoutGameInfoVersionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout,
      RecyclerView rvVersionInfoDesc,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.rvVersionInfoDesc = rvVersionInfoDesc;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutGameInfoVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the layout is added to root. Otherwise root only supplies layout
    // params, and it may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGameInfoVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the library's binding for this layout id, typed to this class.
    return ViewDataBinding.<LayoutGameInfoVersionBinding>inflateInternal(inflater, R.layout.layout_game_info_version, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGameInfoVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGameInfoVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned root itself.
    return ViewDataBinding.<LayoutGameInfoVersionBinding>inflateInternal(inflater, R.layout.layout_game_info_version, null, false, component);
  }

  public static LayoutGameInfoVersionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGameInfoVersionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from layout_game_info_version so the library builds the matching binding.
    return (LayoutGameInfoVersionBinding)bind(component, view, R.layout.layout_game_info_version);
  }
}
