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
  public final TextView notLoadingText;

  @NonNull
  public final TextView notEnabledText;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final TextView notCheckedText;

  @NonNull
  public final TextView notCheckedHintText;

  @NonNull
  public final TextView visibleText;

  @NonNull
  public final TextView visibleHintText;

  @NonNull
  public final TextView loadingHintText;

  @NonNull
  public final TextView visibleExtraText;

  @NonNull
  public final TextView enabledText;

  @NonNull
  public final TextView enabledHintText;

  @NonNull
  public final TextView view3;

  @NonNull
  public final TextView view16;

  @NonNull
  public final TextView view9;

  @NonNull
  public final TextView view10;

  @Nullable
  protected boolean mTipEnabled;

  @Nullable
  protected boolean mTipVisible;

  @Nullable
  protected boolean mTipLoading;

  @Nullable
  protected boolean mTipChecked;

  protected DialogReserveGameTipBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView view17, TextView title, TextView notLoadingText, TextView notEnabledText, TextView loadingText, TextView notCheckedText, TextView notCheckedHintText, TextView visibleText, TextView visibleHintText, TextView loadingHintText, TextView visibleExtraText, TextView enabledText, TextView enabledHintText, TextView view3, TextView view16, TextView view9, TextView view10) {
    super(_bindingComponent, _root, _localFieldCount);
    this.view17 = view17;
    this.title = title;
    this.notLoadingText = notLoadingText;
    this.notEnabledText = notEnabledText;
    this.loadingText = loadingText;
    this.notCheckedText = notCheckedText;
    this.notCheckedHintText = notCheckedHintText;
    this.visibleText = visibleText;
    this.visibleHintText = visibleHintText;
    this.loadingHintText = loadingHintText;
    this.visibleExtraText = visibleExtraText;
    this.enabledText = enabledText;
    this.enabledHintText = enabledHintText;
    this.view3 = view3;
    this.view16 = view16;
    this.view9 = view9;
    this.view10 = view10;
  }

  public abstract void setTipEnabled(@Nullable boolean tipEnabled);

  @Nullable
  public boolean getTipEnabled() {
    return mTipEnabled;
  }

  public abstract void setTipVisible(@Nullable boolean tipVisible);

  @Nullable
  public boolean getTipVisible() {
    return mTipVisible;
  }

  public abstract void setTipLoading(@Nullable boolean tipLoading);

  @Nullable
  public boolean getTipLoading() {
    return mTipLoading;
  }

  public abstract void setTipChecked(@Nullable boolean tipChecked);

  @Nullable
  public boolean getTipChecked() {
    return mTipChecked;
  }

  @NonNull
  public static DialogReserveGameTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogReserveGameTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogReserveGameTipBinding>inflateInternal(inflater, R.layout.dialog_reserve_game_tip, root, attachToRoot, component);
  }

  @NonNull
  public static DialogReserveGameTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogReserveGameTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogReserveGameTipBinding>inflateInternal(inflater, R.layout.dialog_reserve_game_tip, null, false, component);
  }

  public static DialogReserveGameTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogReserveGameTipBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogReserveGameTipBinding) bind(component, view, R.layout.dialog_reserve_game_tip);
  }
}
