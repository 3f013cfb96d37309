/*
 * Exposes the views of the dialog_get_new_user_gift layout: a gift image, title, content, code and
 * confirm texts, and a mask view. There is no bindable data, so a caller inflates it and writes to
 * each view directly.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

public abstract class DialogGetNewUserGiftBinding extends ViewDataBinding {
  @NonNull
  public final ImageView giftImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final View maskView;

  /**
   * Passes the binding component, root and local field count on to ViewDataBinding and assigns the
   * six views in parameter order.
   */
  public DialogGetNewUserGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView giftImage, TextView titleText, TextView contentText, TextView codeText,
      TextView confirmText, View maskView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.giftImage = giftImage;
    this.titleText = titleText;
    this.contentText = contentText;
    this.codeText = codeText;
    this.confirmText = confirmText;
    this.maskView = maskView;
  }

  @NonNull
  public static DialogGetNewUserGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGetNewUserGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a binding whose root is detached, because the parent is null and attachToParent is
    // false.
    return ViewDataBinding.<DialogGetNewUserGiftBinding>inflateInternal(inflater, R.layout.dialog_get_new_user_gift, null, false, component);
  }
}
