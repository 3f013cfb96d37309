/*
 * Abstract holder for the float_view_online_game tree, with two TextView fields set once by the
 * subclass constructor. Every static inflate or bind overload ends in the library with
 * R.layout.float_view_online_game, and the library decides which concrete binding it returns. The
 * overloads without a component argument supply DataBindingUtil's default one.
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
 * Base binding for float_view_online_game.
 */
public abstract class FloatViewOnlineGameBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvContent;

  @NonNull
  public final android.widget.TextView tvJump;

  /**
   * Only stores the two views; the subclass has already found them in the tree.
   */
  protected FloatViewOnlineGameBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvContent, android.widget.TextView tvJump) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvJump = tvJump;
  }

  @NonNull
  public static FloatViewOnlineGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FloatViewOnlineGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When root is given but attachToRoot is false, root only supplies layout params for the
    // inflated view and the view stays detached.
    return ViewDataBinding.<FloatViewOnlineGameBinding>inflateInternal(inflater, R.layout.float_view_online_game, root, attachToRoot, component);
  }

  @NonNull
  public static FloatViewOnlineGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FloatViewOnlineGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FloatViewOnlineGameBinding>inflateInternal(inflater, R.layout.float_view_online_game, null, false, component);
  }

  public static FloatViewOnlineGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FloatViewOnlineGameBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout's tree for the library to map it; the result is
    // cast to this type.
    return (FloatViewOnlineGameBinding) bind(component, view, R.layout.float_view_online_game);
  }
}
