/*
 * Declares the fragment_home_4 layout's named views, including a nested binding for the medal
 * layout, along with the bindable values the concrete subclass binds: user and status data, red
 * point state, loading, progress, VIP and the view model. Callers feed values through the abstract
 * setters. The subclass stores each one in its field and rebinds, and the two getters read back
 * what was stored. inflate hands the layout id to the data binding library, which builds the
 * concrete subclass.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.common.view.download.HomeDownTipView;
import com.dalsalor.yiyuan.bean.main.MessageRedPointBean;
import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.custom.CatchViewPage;
import com.dalsalor.yiyuan.main.home.viewmodel.MyViewModel;
import com.norteria.yiyuan.R;

import app.core.common.home.mine.model.StatusInfo;

public abstract class FragmentHome4Binding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CardView cardView;

  /**
   * A binding of its own for the included medal layout, so its views are reached through this
   * field and not as direct fields here.
   */
  @NonNull
  public final LayoutMinePagerMedalDefaultBinding medalLayout;

  @NonNull
  public final HomeDownTipView downTipView;

  @NonNull
  public final ImageView settingsImage;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final RecyclerView medalList;

  @NonNull
  public final RoundImageView coverImage;

  @NonNull
  public final RoundImageView badgeImage;

  @NonNull
  public final RecyclerView gameList;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView pointsText;

  @NonNull
  public final TextView followText;

  @NonNull
  public final TextView fansText;

  @NonNull
  public final TextView gameCountText;

  @NonNull
  public final TextView signText;

  @NonNull
  public final View divider;

  @NonNull
  public final View shadowView;

  @NonNull
  public final CatchViewPage pageView;

  /**
   * These fields hold the current bound values. Each setter that the concrete class implements
   * writes to them before the views are refreshed, so reading a field between a set and the next
   * bind returns the new value.
   */
  @Bindable
  public String mSubtitle;

  @Bindable
  public UserData mUserData;

  @Bindable
  public StatusInfo mStatusInfo;

  @Bindable
  public MessageRedPointBean mRedPointBean;

  /**
   * A boolean kept apart from mRedPointBean; getShowRedPoint reads it back.
   */
  @Bindable
  public boolean mShowRedPoint;

  @Bindable
  public String mNickname;

  @Bindable
  public boolean mLoading;

  @Bindable
  public float mProgress;

  @Bindable
  public MyViewModel mViewModel;

  @Bindable
  public boolean mVip;

  @Bindable
  public boolean mLoggedIn;

  /**
   * Stores the 24 views the subclass passes; its argument order must match this parameter list, or
   * views land in the wrong fields.
   */
  public FragmentHome4Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, TextView nicknameText, ConstraintLayout contentLayout, CardView cardView,
      LayoutMinePagerMedalDefaultBinding medalLayout, HomeDownTipView downTipView,
      ImageView settingsImage, LinearLayout actionLayout, RecyclerView medalList,
      RoundImageView coverImage, RoundImageView badgeImage, RecyclerView gameList, Space topSpace,
      Space bottomSpace, NestedScrollView scrollView, TextView levelText, TextView pointsText,
      TextView followText, TextView fansText, TextView gameCountText, TextView signText, View divider,
      View shadowView, CatchViewPage pageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.nicknameText = nicknameText;
    this.contentLayout = contentLayout;
    this.cardView = cardView;
    this.medalLayout = medalLayout;
    this.downTipView = downTipView;
    this.settingsImage = settingsImage;
    this.actionLayout = actionLayout;
    this.medalList = medalList;
    this.coverImage = coverImage;
    this.badgeImage = badgeImage;
    this.gameList = gameList;
    this.topSpace = topSpace;
    this.bottomSpace = bottomSpace;
    this.scrollView = scrollView;
    this.levelText = levelText;
    this.pointsText = pointsText;
    this.followText = followText;
    this.fansText = fansText;
    this.gameCountText = gameCountText;
    this.signText = signText;
    this.divider = divider;
    this.shadowView = shadowView;
    this.pageView = pageView;
  }

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setUserData(@Nullable UserData userData);

  public abstract void setStatusInfo(@Nullable StatusInfo statusInfo);

  public abstract void setRedPointBean(@Nullable MessageRedPointBean redPointBean);

  public abstract void setShowRedPoint(boolean showRedPoint);

  /**
   * Returns the last value stored by setShowRedPoint, or false before any call.
   */
  public boolean getShowRedPoint() {
    return mShowRedPoint;
  }

  public abstract void setLoading(boolean loading);

  /**
   * Returns the last value stored by setLoading, or false before any call.
   */
  public boolean getLoading() {
    return mLoading;
  }

  public abstract void setProgress(float progress);

  public abstract void setViewModel(@Nullable MyViewModel viewModel);

  public abstract void setVip(boolean vip);

  @NonNull
  public static FragmentHome4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses DataBindingUtil's default component so callers need not pass one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHome4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object dataBindingComponent) {
    // Inflates fragment_home_4 and attaches it to parent only when attachToParent is true.
    return ViewDataBinding.<FragmentHome4Binding>inflateInternal(inflater, R.layout.fragment_home_4, parent, attachToParent, dataBindingComponent);
  }
}
