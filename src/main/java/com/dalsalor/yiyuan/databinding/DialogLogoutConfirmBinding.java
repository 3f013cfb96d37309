/*
 * Declares the data-binding base for the logout-confirm dialog: five view fields filled by a
 * subclass constructor, plus static inflate helpers. The binding declares no variables.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

public abstract class DialogLogoutConfirmBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final LinearLayout confirmLayout;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView titleText;

  /**
   * The subclass passes views in this parameter order, which differs from the field order above,
   * so the two must be kept in step when views change.
   */
  public DialogLogoutConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelButton, LinearLayout confirmLayout, TextView nextButton,
      NestedScrollView scrollView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmLayout = confirmLayout;
    this.nextButton = nextButton;
    this.scrollView = scrollView;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogLogoutConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default DataBindingComponent, so callers need not supply one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLogoutConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment. inflateInternal creates the concrete binding for
    // R.layout.dialog_logout_confirm.
    return ViewDataBinding.<DialogLogoutConfirmBinding>inflateInternal(inflater, R.layout.dialog_logout_confirm, null, false, component);
  }
}
