/*
 * Declares the abstract data-binding type for fragment_start_vip with five views: two images, two
 * texts and the vip LinearLayout. The inflate and bind overloads without a component forward
 * DataBindingUtil's default component to deprecated overloads. Those let ViewDataBinding build the
 * binding registered for the layout id and cast it to this type.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for fragment_start_vip.
 */
public abstract class FragmentStartVipBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvGrowthValue;

  @NonNull
  public final TextView tvRedPoint;

  @NonNull
  public final LinearLayout vipLayout;

  /**
   * Same ImageView type as ivMore, written fully qualified.
   */
  @NonNull
  public final android.widget.ImageView ivVip;

  /**
   * Subclasses pass the views in parameter order, with ivVip last; ivMore and ivVip are both
   * ImageViews and the two TextViews share a type, so a swapped argument still compiles.
   */
  protected FragmentStartVipBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivMore, TextView tvGrowthValue, TextView tvRedPoint, LinearLayout vipLayout, android.widget.ImageView ivVip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivVip = ivVip;
    this.ivMore = ivMore;
    this.tvGrowthValue = tvGrowthValue;
    this.tvRedPoint = tvRedPoint;
    this.vipLayout = vipLayout;
  }

  @NonNull
  public static FragmentStartVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStartVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to inflateInternal, which inflates fragment_start_vip and
    // returns its binding.
    return ViewDataBinding.<FragmentStartVipBinding>inflateInternal(inflater, R.layout.fragment_start_vip, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStartVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStartVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentStartVipBinding>inflateInternal(inflater, R.layout.fragment_start_vip, null, false, component);
  }

  public static FragmentStartVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStartVipBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind works from the layout id, so the view must come from fragment_start_vip for
    // the cast to hold.
    return (FragmentStartVipBinding) bind(component, view, R.layout.fragment_start_vip);
  }
}
