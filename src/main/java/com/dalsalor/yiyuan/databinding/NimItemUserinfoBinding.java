/*
 * Declares the data-binding class for a user info item. It holds final references to the item's
 * views and four bindable variables: blocked, followed, online and a MessageUserBean. The setters
 * are abstract, so the variables change only through a concrete subclass's implementation. inflate
 * goes through ViewDataBinding.inflateInternal with a fixed layout id and returns the result typed
 * as this class.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.chart.MessageUserBean;

public abstract class NimItemUserinfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FrameLayout firstTopFrameLayout;

  @NonNull
  public final FrameLayout secondTopFrameLayout;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final RoundImageView avatarBorder;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final TextView ageText;

  @NonNull
  public final TextView genderText;

  @NonNull
  public final TextView signatureText;

  @Bindable
  public boolean mIsBlocked;

  @Bindable
  public boolean mIsFollowed;

  @Bindable
  public boolean mIsOnline;

  /**
   * Starts null; the abstract setter is the intended way to change it, and getMessageUser reads it
   * back.
   */
  @Bindable
  public MessageUserBean mMessageUser;

  public NimItemUserinfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, FrameLayout firstTopFrameLayout, FrameLayout secondTopFrameLayout,
      RoundImageView avatar, RoundImageView avatarBorder, TextView nameText,
      TextView levelText, Space topSpace, Space bottomSpace,
      TextView ageText, TextView genderText, TextView signatureText) {
    // _bindingComponent and _localFieldCount are passed unchanged to ViewDataBinding, which uses
    // the count to size its tracking of observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.firstTopFrameLayout = firstTopFrameLayout;
    this.secondTopFrameLayout = secondTopFrameLayout;
    this.avatar = avatar;
    this.avatarBorder = avatarBorder;
    this.nameText = nameText;
    this.levelText = levelText;
    this.topSpace = topSpace;
    this.bottomSpace = bottomSpace;
    this.ageText = ageText;
    this.genderText = genderText;
    this.signatureText = signatureText;
  }

  /**
   * Abstract: this class stores no logic for applying the value, so each concrete subclass decides
   * how a change reaches the views.
   */
  public abstract void setBlocked(boolean isBlocked);

  public abstract void setFollowed(boolean isFollowed);

  public abstract void setOnline(boolean isOnline);

  public abstract void setMessageUser(@Nullable MessageUserBean messageUser);

  @NonNull
  public static NimItemUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component is registered with DataBindingUtil, so callers need not pass
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NimItemUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
    // The layout id and the attachToRoot flag are passed straight to the framework call. Unlike
    // the view-binding classes, this method does not add the view to root itself.
    return ViewDataBinding.<NimItemUserinfoBinding>inflateInternal(inflater, 2131493202, root, attachToRoot, dataBindingComponent);
  }

  @Nullable
  public MessageUserBean getMessageUser() {
    // Does no null check, so it returns null until a MessageUserBean has been set.
    return mMessageUser;
  }
}
