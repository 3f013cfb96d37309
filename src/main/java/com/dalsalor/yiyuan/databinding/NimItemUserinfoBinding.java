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

/**
 * This class is abstract, so inflate returns an instance of a concrete subclass. That subclass
 * implements the setters below.
 */
public abstract class NimItemUserinfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout avatar;

  @NonNull
  public final FrameLayout avatarBoxImgFrame;

  @NonNull
  public final FrameLayout avatarDressImgFrame;

  @NonNull
  public final RoundImageView avatarImg;

  @NonNull
  public final RoundImageView avatarImgFrame;

  @NonNull
  public final TextView avatarNikename;

  @NonNull
  public final TextView avatarNikenameLevel;

  @NonNull
  public final Space headerDistanceBottom;

  @NonNull
  public final Space headerDistanceTop;

  @NonNull
  public final TextView idOrAge;

  @NonNull
  public final TextView idOrAge2;

  @NonNull
  public final TextView idOrAge3;

  /**
   * Until the setters run, the three flags are false and mMessageUser is null, the Java field
   * defaults.
   */
  @Bindable
  public boolean mIsBlocked;

  @Bindable
  public boolean mIsFollowed;

  @Bindable
  public boolean mIsOnline;

  @Bindable
  public MessageUserBean mMessageUser;

  public NimItemUserinfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout avatar, FrameLayout avatarBoxImgFrame, FrameLayout avatarDressImgFrame,
      RoundImageView avatarImg, RoundImageView avatarImgFrame, TextView avatarNikename,
      TextView avatarNikenameLevel, Space headerDistanceBottom, Space headerDistanceTop,
      TextView idOrAge, TextView idOrAge2, TextView idOrAge3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.avatarBoxImgFrame = avatarBoxImgFrame;
    this.avatarDressImgFrame = avatarDressImgFrame;
    this.avatarImg = avatarImg;
    this.avatarImgFrame = avatarImgFrame;
    this.avatarNikename = avatarNikename;
    this.avatarNikenameLevel = avatarNikenameLevel;
    this.headerDistanceBottom = headerDistanceBottom;
    this.headerDistanceTop = headerDistanceTop;
    this.idOrAge = idOrAge;
    this.idOrAge2 = idOrAge2;
    this.idOrAge3 = idOrAge3;
  }

  public abstract void setIsBlocked(boolean isBlocked);

  public abstract void setIsFollowed(boolean isFollowed);

  public abstract void setIsOnline(boolean isOnline);

  /**
   * Null is accepted for the user bean.
   */
  public abstract void setMessageUser(@Nullable MessageUserBean messageUser);

  @NonNull
  public static NimItemUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, so a component set there applies to
    // every item inflated this way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NimItemUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
    // attachToRoot is passed on to inflation rather than handled with a manual addView, unlike the
    // view bindings above.
    return ViewDataBinding.<NimItemUserinfoBinding>inflateInternal(inflater, 2131493202, root, attachToRoot, dataBindingComponent);
  }
}
