/*
 * Abstract data-binding base for dialog_un_support_game that exposes the layout's DWebView as the
 * field web. The static inflate methods build the tree through ViewDataBinding.inflateInternal,
 * and the bind methods wrap an existing tree through ViewDataBinding.bind. The overloads without a
 * component argument use DataBindingUtil's default component. Every path names the same layout id.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import wendu.dsbridge.DWebView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for dialog_un_support_game.
 */
public abstract class DialogUnSupportGameBinding extends ViewDataBinding {
  @NonNull
  public final DWebView web;

  /**
   * The web view arrives already looked up by the subclass, and the field is final, so it never
   * changes after construction.
   */
  protected DialogUnSupportGameBinding(Object _bindingComponent, View _root, int _localFieldCount, DWebView web) {
    super(_bindingComponent, _root, _localFieldCount);
    this.web = web;
  }

  @NonNull
  public static DialogUnSupportGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUnSupportGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id here must match the one bind uses below.
    return ViewDataBinding.<DialogUnSupportGameBinding>inflateInternal(inflater, R.layout.dialog_un_support_game, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUnSupportGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUnSupportGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must place the returned root
    // itself.
    return ViewDataBinding.<DialogUnSupportGameBinding>inflateInternal(inflater, R.layout.dialog_un_support_game, null, false, component);
  }

  public static DialogUnSupportGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUnSupportGameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was built from this layout.
    return (DialogUnSupportGameBinding) bind(component, view, R.layout.dialog_un_support_game);
  }
}
