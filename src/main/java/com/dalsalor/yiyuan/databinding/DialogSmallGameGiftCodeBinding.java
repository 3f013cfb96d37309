/*
 * Gives typed access to the dialog_small_game_gift_code layout, with close, copy and download text
 * views and one gift-code text view. It has no variables. The subclass passes the four views
 * through the protected constructor. The inflate and bind overloads fetch the default component
 * when none is given and delegate to ViewDataBinding with R.layout.dialog_small_game_gift_code.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for dialog_small_game_gift_code.
 */
public abstract class DialogSmallGameGiftCodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView copyButton;

  @NonNull
  public final TextView downloadButton;

  /**
   * The view that holds the gift code text. The caller reads and writes it directly, because the
   * layout has no variable for it.
   */
  @NonNull
  public final TextView tvGiftCode;

  /**
   * The four views are assigned in parameter order: close, copy, download, gift code. Callers must
   * keep that order.
   */
  protected DialogSmallGameGiftCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView closeButton, TextView copyButton, TextView downloadButton, TextView tvGiftCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.copyButton = copyButton;
    this.downloadButton = downloadButton;
    this.tvGiftCode = tvGiftCode;
  }

  @NonNull
  public static DialogSmallGameGiftCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component may be null, which the component-taking overload accepts.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSmallGameGiftCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns a binding for a fresh inflation of the layout, attached to root only when
    // attachToRoot is true.
    return ViewDataBinding.<DialogSmallGameGiftCodeBinding>inflateInternal(inflater, R.layout.dialog_small_game_gift_code, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSmallGameGiftCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSmallGameGiftCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The root is inflated without a parent, so its layout parameters are not generated.
    return ViewDataBinding.<DialogSmallGameGiftCodeBinding>inflateInternal(inflater, R.layout.dialog_small_game_gift_code, null, false, component);
  }

  public static DialogSmallGameGiftCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSmallGameGiftCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for an existing view of this layout. The cast depends on the
    // library picking this layout's class.
    return (DialogSmallGameGiftCodeBinding) bind(component, view, R.layout.dialog_small_game_gift_code);
  }
}
