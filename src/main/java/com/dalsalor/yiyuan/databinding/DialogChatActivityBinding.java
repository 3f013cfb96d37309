/*
 * Exposes the views of the dialog_chat_activity layout, which are two dividers, a title, a
 * message, and send and cancel texts, with no bindable data. A caller inflates it and reads or
 * sets those views directly.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

public abstract class DialogChatActivityBinding extends ViewDataBinding {
  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView sendText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView messageText;

  /**
   * Forwards the first three arguments to ViewDataBinding and assigns the six views in parameter
   * order. That order is the only thing tying each TextView argument to its field.
   */
  public DialogChatActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View topDivider, View bottomDivider, TextView titleText, TextView sendText,
      TextView cancelText, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.titleText = titleText;
    this.sendText = sendText;
    this.cancelText = cancelText;
    this.messageText = messageText;
  }

  @NonNull
  public static DialogChatActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies DataBindingUtil's default component to the deprecated overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogChatActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogChatActivityBinding>inflateInternal(inflater, R.layout.dialog_chat_activity, null, false, component);
  }
}
