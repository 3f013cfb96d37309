/*
 * Abstract holder for the float_view_game_install_tip tree: three final view fields and one
 * nullable Boolean variable, left. The subclass decides how setLeft stores the value, while
 * getLeft reads the protected mLeft field directly. Static inflate and bind overloads hand
 * R.layout.float_view_game_install_tip to the library, using the default component where none is
 * given.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for float_view_game_install_tip.
 */
public abstract class FloatViewGameInstallTipBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnInstall;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivClose;

  /**
   * Starts null, so getLeft returns null before any setLeft call; readers must check before
   * unboxing it.
   */
  @Nullable
  protected Boolean mLeft;

  protected FloatViewGameInstallTipBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnInstall, ImageView iv, ImageView ivClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInstall = btnInstall;
    this.iv = iv;
    this.ivClose = ivClose;
  }

  /**
   * Abstract so the concrete binding stores the value; getLeft only sees what that implementation
   * writes to mLeft.
   */
  public abstract void setLeft(@Nullable Boolean left);

  @Nullable
  public Boolean getLeft() {
    return mLeft;
  }

  @NonNull
  public static FloatViewGameInstallTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FloatViewGameInstallTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflation returns whichever binding the library created for this layout id, typed to this
    // class.
    return ViewDataBinding.<FloatViewGameInstallTipBinding>inflateInternal(inflater, R.layout.float_view_game_install_tip, root, attachToRoot, component);
  }

  @NonNull
  public static FloatViewGameInstallTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FloatViewGameInstallTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FloatViewGameInstallTipBinding>inflateInternal(inflater, R.layout.float_view_game_install_tip, null, false, component);
  }

  public static FloatViewGameInstallTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FloatViewGameInstallTipBinding bind(@NonNull View view, @Nullable Object component) {
    return (FloatViewGameInstallTipBinding) bind(component, view, R.layout.float_view_game_install_tip);
  }
}
