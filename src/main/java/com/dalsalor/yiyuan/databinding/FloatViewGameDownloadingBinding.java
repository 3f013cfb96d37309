/*
 * Abstract holder for the float_view_game_downloading tree, with seven final view fields set once
 * by the subclass constructor and never reassigned. The static inflate and bind overloads resolve
 * to the library's inflateInternal or bind with R.layout.float_view_game_downloading, and the
 * library decides which concrete binding to return. The overloads without a component argument
 * pass DataBindingUtil's default component to the deprecated ones.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.custom.card.RadiusCardView;
import com.norteria.yiyuan.R;

/**
 * Base binding for float_view_game_downloading.
 */
public abstract class FloatViewGameDownloadingBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so callers get only View methods on it without a cast.
   */
  @NonNull
  public final View cvDraggingBg;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final RadiusCardView ivBg;

  @NonNull
  public final android.widget.LinearLayout llContent;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvUnit;

  /**
   * Argument order matches the bindings slots the subclass casts, from cvDraggingBg first to
   * tvUnit last.
   */
  protected FloatViewGameDownloadingBinding(Object _bindingComponent, View _root, int _localFieldCount, View cvDraggingBg, ImageView iv, RadiusCardView ivBg, android.widget.LinearLayout llContent, TextView tvCount, TextView tvProgress, TextView tvUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvDraggingBg = cvDraggingBg;
    this.iv = iv;
    this.ivBg = ivBg;
    this.llContent = llContent;
    this.tvCount = tvCount;
    this.tvProgress = tvProgress;
    this.tvUnit = tvUnit;
  }

  @NonNull
  public static FloatViewGameDownloadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FloatViewGameDownloadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root, attaching only when attachToRoot is true; the library returns
    // the binding it created, typed to this class.
    return ViewDataBinding.<FloatViewGameDownloadingBinding>inflateInternal(inflater, R.layout.float_view_game_downloading, root, attachToRoot, component);
  }

  @NonNull
  public static FloatViewGameDownloadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FloatViewGameDownloadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same inflation with no parent, so the new root is left detached.
    return ViewDataBinding.<FloatViewGameDownloadingBinding>inflateInternal(inflater, R.layout.float_view_game_downloading, null, false, component);
  }

  public static FloatViewGameDownloadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FloatViewGameDownloadingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FloatViewGameDownloadingBinding) bind(component, view, R.layout.float_view_game_downloading);
  }
}
