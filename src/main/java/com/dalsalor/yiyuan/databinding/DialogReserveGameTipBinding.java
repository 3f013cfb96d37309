/*
 * Abstract base binding for the dialog_reserve_game_tip layout. It holds seventeen view references
 * given to its constructor and four boolean variables. Its static factories inflate that layout or
 * bind an existing view; the shorter overloads pass DataBindingUtil's default component on to the
 * deprecated ones, which hand the layout id to ViewDataBinding. Subclasses supply the four
 * setters, and each getter returns the field that shares its name with its setter's parameter.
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
 * Base binding for dialog_reserve_game_tip.
 */
public abstract class DialogReserveGameTipBinding extends ViewDataBinding {
  @NonNull
  public final ImageView view17;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView wechatButton;

  @NonNull
  public final TextView bindPhoneButton;

  @NonNull
  public final TextView wechatNicknameText;

  @NonNull
  public final TextView guideButton;

  @NonNull
  public final TextView notCheckedHintText;

  @NonNull
  public final TextView visibleText;

  @NonNull
  public final TextView visibleHintText;

  @NonNull
  public final TextView loadingHintText;

  @NonNull
  public final TextView bindPhoneAltButton;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView enabledHintText;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView view9;

  @NonNull
  public final TextView view10;

  /**
   * These are primitives, so each starts false and its getter returns false until something
   * assigns it.
   */
  @Nullable
  protected boolean tipEnabled;

  @Nullable
  protected boolean tipVisible;

  @Nullable
  protected boolean tipLoading;

  @Nullable
  protected boolean tipChecked;

  /**
   * Stores each view exactly as passed, with no lookup or null check; _localFieldCount goes
   * straight to ViewDataBinding.
   */
  protected DialogReserveGameTipBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView view17, TextView title, TextView wechatButton, TextView bindPhoneButton, TextView wechatNicknameText, TextView guideButton, TextView notCheckedHintText, TextView visibleText, TextView visibleHintText, TextView loadingHintText, TextView bindPhoneAltButton, TextView phoneText, TextView enabledHintText, TextView confirmButton, TextView cancelButton, TextView view9, TextView view10) {
    super(_bindingComponent, _root, _localFieldCount);
    this.view17 = view17;
    this.title = title;
    this.wechatButton = wechatButton;
    this.bindPhoneButton = bindPhoneButton;
    this.wechatNicknameText = wechatNicknameText;
    this.guideButton = guideButton;
    this.notCheckedHintText = notCheckedHintText;
    this.visibleText = visibleText;
    this.visibleHintText = visibleHintText;
    this.loadingHintText = loadingHintText;
    this.bindPhoneAltButton = bindPhoneAltButton;
    this.phoneText = phoneText;
    this.enabledHintText = enabledHintText;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.view9 = view9;
    this.view10 = view10;
  }

  public abstract void setBindPhone(@Nullable boolean tipEnabled);

  @Nullable
  public boolean getBindPhone() {
    return tipEnabled;
  }

  public abstract void setShowBindPhone(@Nullable boolean tipVisible);

  @Nullable
  public boolean getShowBindPhone() {
    return tipVisible;
  }

  public abstract void setHasWechat(@Nullable boolean tipLoading);

  @Nullable
  public boolean getHasWechat() {
    return tipLoading;
  }

  public abstract void setShowWechat(@Nullable boolean tipChecked);

  @Nullable
  public boolean getShowWechat() {
    return tipChecked;
  }

  @NonNull
  public static DialogReserveGameTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogReserveGameTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed unchanged to the inflater; the result is the binding cast
    // to this type.
    return ViewDataBinding.<DialogReserveGameTipBinding>inflateInternal(inflater, R.layout.dialog_reserve_game_tip, root, attachToRoot, component);
  }

  @NonNull
  public static DialogReserveGameTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogReserveGameTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and nothing attached, so the caller adds the root view itself.
    return ViewDataBinding.<DialogReserveGameTipBinding>inflateInternal(inflater, R.layout.dialog_reserve_game_tip, null, false, component);
  }

  public static DialogReserveGameTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogReserveGameTipBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout; the cast relies on the view matching the
    // layout id given here.
    return (DialogReserveGameTipBinding) bind(component, view, R.layout.dialog_reserve_game_tip);
  }
}
