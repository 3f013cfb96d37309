/*
 * Declares the views of a profile top bar, from the cover and avatar images to the follow button
 * and divider. It also declares four bindable variables: a personal-detail result and three
 * nullable Float alphas. Subclasses implement the four setters so that storing a value also
 * schedules a rebind, while the getters here just return the stored fields. The constructor
 * receives views already found by the subclass and passes the local field count up to
 * ViewDataBinding.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.personal.PersonalDetailResult;

public abstract class PersonalCenterTopBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final RoundImageView avatarImage;

  @NonNull
  public final ImageView followIcon;

  @NonNull
  public final ImageView settingsIcon;

  @NonNull
  public final LinearLayout headerContent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout followButton;

  @NonNull
  public final TextView followText;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final View divider;

  @Bindable
  public PersonalDetailResult mPersonalDetail;

  @Bindable
  public Float mContentAlpha;

  @Bindable
  public Float mBarAlpha;

  @Bindable
  public Float mHeaderAlpha;

  /**
   * The view arguments are stored exactly as given, with no null or type check here, so callers
   * must pass them in this order.
   */
  public PersonalCenterTopBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coverImage, ImageView leftIcon, RoundImageView avatarImage, ImageView followIcon,
      ImageView settingsIcon, LinearLayout headerContent, Toolbar toolbar,
      LinearLayout followButton, TextView followText, TextView nicknameText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.leftIcon = leftIcon;
    this.avatarImage = avatarImage;
    this.followIcon = followIcon;
    this.settingsIcon = settingsIcon;
    this.headerContent = headerContent;
    this.toolbar = toolbar;
    this.followButton = followButton;
    this.followText = followText;
    this.nicknameText = nicknameText;
    this.divider = divider;
  }

  public abstract void setPersonalDetail(@Nullable PersonalDetailResult personalDetail);

  public abstract void setContentAlpha(@Nullable Float contentAlpha);

  public abstract void setBarAlpha(@Nullable Float barAlpha);

  public abstract void setHeaderAlpha(@Nullable Float headerAlpha);

  @Nullable
  public PersonalDetailResult getPersonalDetail() {
    return mPersonalDetail;
  }

  @Nullable
  public Float getContentAlpha() {
    return mContentAlpha;
  }

  @Nullable
  public Float getBarAlpha() {
    return mBarAlpha;
  }

  @Nullable
  public Float getHeaderAlpha() {
    return mHeaderAlpha;
  }
}
