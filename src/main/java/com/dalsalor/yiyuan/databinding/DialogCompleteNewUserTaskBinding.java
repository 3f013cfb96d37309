/*
 * Holds the views of the dialog_complete_new_user_task layout, which are two images and title,
 * reward and confirm texts, with no bindable values. A caller inflates it through inflate and sets
 * the views directly.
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

public abstract class DialogCompleteNewUserTaskBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView rewardText;

  @NonNull
  public final TextView confirmText;

  /**
   * Forwards the binding component, root and local field count to ViewDataBinding, then assigns
   * the five views. They stay fixed because the fields are final.
   */
  public DialogCompleteNewUserTaskBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconImage, ImageView badgeImage, TextView titleText,
      TextView rewardText, TextView confirmText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.badgeImage = badgeImage;
    this.titleText = titleText;
    this.rewardText = rewardText;
    this.confirmText = confirmText;
  }

  @NonNull
  public static DialogCompleteNewUserTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCompleteNewUserTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates R.layout.dialog_complete_new_user_task unattached, so the caller decides where the
    // root view goes.
    return ViewDataBinding.<DialogCompleteNewUserTaskBinding>inflateInternal(inflater, R.layout.dialog_complete_new_user_task, null, false, component);
  }
}
