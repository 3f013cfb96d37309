/*
 * Base binding for a message list item with an avatar icon, a message text and a status text, plus
 * three bindable flags for expired, showStatus and unread. Only showStatus gets an abstract setter
 * and a getter here. setAvatarUrl works outside the binding cycle and starts the image load at
 * once.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

public abstract class RedEnvelopeMsgItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView statusText;

  @Bindable
  public boolean mExpired;

  /**
   * Changed through setShowStatus, which also marks the binding dirty, and read back by
   * getShowStatus.
   */
  @Bindable
  public boolean mShowStatus;

  @Bindable
  public boolean mUnread;

  public RedEnvelopeMsgItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, LinearLayout contentLayout, ConstraintLayout itemLayout,
      TextView messageText, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.contentLayout = contentLayout;
    this.itemLayout = itemLayout;
    this.messageText = messageText;
    this.statusText = statusText;
  }

  /** The sender's avatar, loaded into iconView. */
  public void setAvatarUrl(@Nullable String avatarUrl) {
    // Glide.with(iconView) ties the request to that view's lifecycle. into(iconView) cancels any
    // earlier load still pending on the same view, so a reused row does not receive an old avatar.
    com.bumptech.glide.Glide.with(iconView).load(avatarUrl).into(iconView);
  }

  public abstract void setShowStatus(boolean showStatus);

  @NonNull
  public static RedEnvelopeMsgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RedEnvelopeMsgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RedEnvelopeMsgItemBinding>inflateInternal(inflater, R.layout.red_envelope_msg_item, root, attachToRoot, component);
  }

  public boolean getShowStatus() {
    return mShowStatus;
  }
}
