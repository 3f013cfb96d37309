/*
 * Abstract data binding for act_cloud_on_hook that holds four views found by id and a nullable
 * loading flag, while a subclass implements setLoading and the binding step. Every inflate and
 * bind overload goes through ViewDataBinding with this layout's id, and the overloads without a
 * component use DataBindingUtil's default component.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for act_cloud_on_hook.
 */
public abstract class ActCloudOnHookBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCustomerService;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Null until setLoading is called; it is kept boxed, so null is a possible value distinct from
   * false.
   */
  @Nullable
  protected Boolean mLoading;

  protected ActCloudOnHookBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, ImageView ivCustomerService, TextView tvRule, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivCustomerService = ivCustomerService;
    this.tvRule = tvRule;
    this.viewPager = viewPager;
  }

  /**
   * Implemented by the subclass, which stores the value and schedules a rebind.
   */
  public abstract void setLoading(@Nullable Boolean loading);

  @Nullable
  public Boolean getLoading() {
    return mLoading;
  }

  @NonNull
  public static ActCloudOnHookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActCloudOnHookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The same path as the overload above, but with a component the caller supplies.
    return ViewDataBinding.<ActCloudOnHookBinding>inflateInternal(inflater, R.layout.act_cloud_on_hook, root, attachToRoot, component);
  }

  @NonNull
  public static ActCloudOnHookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActCloudOnHookBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching: the caller places the returned root.
    return ViewDataBinding.<ActCloudOnHookBinding>inflateInternal(inflater, R.layout.act_cloud_on_hook, null, false, component);
  }

  public static ActCloudOnHookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActCloudOnHookBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout.
    return (ActCloudOnHookBinding) bind(component, view, R.layout.act_cloud_on_hook);
  }
}
