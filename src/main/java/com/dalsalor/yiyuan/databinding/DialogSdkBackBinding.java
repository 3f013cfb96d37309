/*
 * Forms the abstract data-binding base for the SDK back dialog. It holds five views with no
 * bindable variables, and its inflate overloads forward the caller's parent and attach choice to
 * ViewDataBinding.inflateInternal.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.RoundImageView;
import com.norteria.yiyuan.R;

public abstract class DialogSdkBackBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RoundImageView avatarImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View dividerView;

  /**
   * The five views arrive in fixed parameter order; dividerView is typed only as a plain View.
   */
  public DialogSdkBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView closeIcon, RoundImageView avatarImage,
      TextView titleText, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.closeIcon = closeIcon;
    this.avatarImage = avatarImage;
    this.titleText = titleText;
    this.dividerView = dividerView;
  }

  @NonNull
  public static DialogSdkBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component; root may be null only when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSdkBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike a detached-only inflate, this passes both root and attachToRoot through, so the
    // layout can be added to the given parent during inflation.
    return ViewDataBinding.<DialogSdkBackBinding>inflateInternal(inflater, R.layout.dialog_sdk_back, root, attachToRoot, component);
  }
}
