/*
 * Declares the views of activity_red_envelope_details for a data-binding subclass, along with two
 * progress variables that drive it. The fields cover the app bar, the header images, three
 * included sub-bindings for coin, score and voucher rewards, the list, several text views and
 * spacer views. setHeaderProgress and setTitleProgress are abstract, so the subclass can store the
 * value, mark it dirty and schedule a rebind, while the getters here only read the protected
 * fields. The static inflate and bind overloads all reach ViewDataBinding.inflateInternal or the
 * protected bind, passing either the default component or one supplied by the caller.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for activity_red_envelope_details.
 */
public abstract class ActivityRedEnvelopeDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView headerLayout;

  @NonNull
  public final ImageView headerPlaceholder;

  /**
   * Each include field is a full binding of its own layout, so its inner views are reached through
   * it, not through this class.
   */
  @NonNull
  public final IncludeRedEnvelopeCoinBinding includeCoin;

  @NonNull
  public final IncludeRedEnvelopeScoreBinding includeScore;

  @NonNull
  public final IncludeRedEnvelopeVoucherBinding includeVoucher;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivImgLogo;

  @NonNull
  public final FrameLayout llRewardContainer;

  @NonNull
  public final View loadingView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvReceiveInfo;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvSourceEnd;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewStatusBar;

  /**
   * Typed as Object, so any value can be passed in; the subclass applies it only when it is a
   * Number. It stays null until the setter writes it.
   */
  @Nullable
  protected Object mHeaderProgress;

  @Nullable
  protected Object mTitleProgress;

  protected ActivityRedEnvelopeDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout, ImageView headerLayout, ImageView headerPlaceholder, IncludeRedEnvelopeCoinBinding includeCoin, IncludeRedEnvelopeScoreBinding includeScore, IncludeRedEnvelopeVoucherBinding includeVoucher, ImageView ivBack, ImageView ivImgLogo, FrameLayout llRewardContainer, View loadingView, RecyclerView rvList, TextView tvReceiveInfo, TextView tvSource, TextView tvSourceEnd, TextView tvTitle, View viewStatusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.headerLayout = headerLayout;
    this.headerPlaceholder = headerPlaceholder;
    this.includeCoin = includeCoin;
    this.includeScore = includeScore;
    this.includeVoucher = includeVoucher;
    this.ivBack = ivBack;
    this.ivImgLogo = ivImgLogo;
    this.llRewardContainer = llRewardContainer;
    this.loadingView = loadingView;
    this.rvList = rvList;
    this.tvReceiveInfo = tvReceiveInfo;
    this.tvSource = tvSource;
    this.tvSourceEnd = tvSourceEnd;
    this.tvTitle = tvTitle;
    this.viewStatusBar = viewStatusBar;
  }

  /**
   * Abstract so that storing the value is paired with marking it dirty; writing mHeaderProgress
   * directly would skip the rebind.
   */
  public abstract void setHeaderProgress(@Nullable Object headerProgress);

  @Nullable
  public Object getHeaderProgress() {
    return mHeaderProgress;
  }

  public abstract void setTitleProgress(@Nullable Object titleProgress);

  @Nullable
  public Object getTitleProgress() {
    return mTitleProgress;
  }

  @NonNull
  public static ActivityRedEnvelopeDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Routes through the four-argument overload with the default component, so both paths inflate
    // the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRedEnvelopeDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it; attachToRoot decides whether the inflated
    // view is added to root.
    return ViewDataBinding.<ActivityRedEnvelopeDetailsBinding>inflateInternal(inflater, R.layout.activity_red_envelope_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRedEnvelopeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRedEnvelopeDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityRedEnvelopeDetailsBinding>inflateInternal(inflater, R.layout.activity_red_envelope_details, null, false, component);
  }

  public static ActivityRedEnvelopeDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRedEnvelopeDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_red_envelope_details; the layout ID
    // lets the binder pick the matching class.
    return (ActivityRedEnvelopeDetailsBinding) bind(component, view, R.layout.activity_red_envelope_details);
  }
}
