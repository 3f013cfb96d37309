/*
 * Abstract binding for include_nim_login that exposes two views, btnLogin and tvOnlineCount. The
 * subclass finds both views and hands them to the constructor. Static factories either inflate the
 * layout or attach to an existing view. The overloads without a component pass DataBindingUtil's
 * default component to the deprecated ones, which call ViewDataBinding with
 * R.layout.include_nim_login.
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
 * Base binding for include_nim_login.
 */
public abstract class IncludeNimLoginBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnLogin;

  @NonNull
  public final android.widget.TextView tvOnlineCount;

  protected IncludeNimLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btnLogin, android.widget.TextView tvOnlineCount) {
    super(_bindingComponent, _root, _localFieldCount);
    // Both views are final and set only here, so they can be used as soon as any factory returns.
    this.btnLogin = btnLogin;
    this.tvOnlineCount = tvOnlineCount;
  }

  @NonNull
  public static IncludeNimLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and forwards the call unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeNimLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates include_nim_login and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<IncludeNimLoginBinding>inflateInternal(inflater, R.layout.include_nim_login, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeNimLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeNimLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attach, the caller must place the returned root itself.
    return ViewDataBinding.<IncludeNimLoginBinding>inflateInternal(inflater, R.layout.include_nim_login, null, false, component);
  }

  public static IncludeNimLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeNimLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from include_nim_login. The cast assumes that the binding found for
    // it is of this type.
    return (IncludeNimLoginBinding) bind(component, view, R.layout.include_nim_login);
  }
}
