/*
 * Gives typed access to the seven views of the dialog_account_switch layout: a round avatar, name,
 * level and id labels, a tip, and cancel and confirm texts. It holds no bindable data, so a caller
 * inflates it and then writes to each view directly.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.RoundImageView;
import com.norteria.yiyuan.R;

public abstract class DialogAccountSwitchBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView idText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView tipText;

  /**
   * Passes the binding component, root and field count to ViewDataBinding, then stores the views.
   * Six of the seven parameters are TextViews, so argument order alone decides which label is
   * which.
   */
  public DialogAccountSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundImageView avatarImage, TextView nameText, TextView levelText, TextView idText,
      TextView cancelText, TextView confirmText, TextView tipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.levelText = levelText;
    this.idText = idText;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.tipText = tipText;
  }

  @NonNull
  public static DialogAccountSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAccountSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the dialog code must place the root view
    // itself.
    return ViewDataBinding.<DialogAccountSwitchBinding>inflateInternal(inflater, R.layout.dialog_account_switch, null, false, component);
  }
}
