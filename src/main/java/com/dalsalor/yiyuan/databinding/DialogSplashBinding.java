/*
 * Gives typed access to the dialog_splash layout, with an agreement text view and two Buttons,
 * cancel and agree. It has no variables. The subclass passes the three views through the protected
 * constructor. The inflate and bind overloads supply the default component when none is given and
 * delegate to ViewDataBinding with R.layout.dialog_splash.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for dialog_splash.
 */
public abstract class DialogSplashBinding extends ViewDataBinding {
  /**
   * The agreement text is set by the caller through this field, since no variable feeds it.
   */
  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnAgree;

  /**
   * Assignment order is text view, cancel button, agree button. The subclass must pass the casts
   * in that order.
   */
  protected DialogSplashBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvAgreement, Button btnCancel, Button btnAgree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAgreement = tvAgreement;
    this.btnCancel = btnCancel;
    this.btnAgree = btnAgree;
  }

  @NonNull
  public static DialogSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The generic call types the result as this class. Attachment follows attachToRoot.
    return ViewDataBinding.<DialogSplashBinding>inflateInternal(inflater, R.layout.dialog_splash, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and does not attach the root.
    return ViewDataBinding.<DialogSplashBinding>inflateInternal(inflater, R.layout.dialog_splash, null, false, component);
  }

  public static DialogSplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSplashBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library created this layout's binding class for the view.
    return (DialogSplashBinding) bind(component, view, R.layout.dialog_splash);
  }
}
