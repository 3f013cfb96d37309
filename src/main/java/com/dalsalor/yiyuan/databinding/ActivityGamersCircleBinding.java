/*
 * Declares the views and variables of the gamers circle screen: an included title bar binding, a
 * loading view and a ViewPager2, plus message info, a title view model and a view model, all held
 * as plain Objects. Subclasses implement the setters, and the getters here return whatever was
 * last stored. The inflate and bind overloads without a component pass DataBindingUtil's default
 * component to the deprecated overloads, which ask ViewDataBinding to inflate or bind the
 * activity_gamers_circle layout.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import androidx.viewpager2.widget.ViewPager2;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for activity_gamers_circle.
 */
public abstract class ActivityGamersCircleBinding extends ViewDataBinding {
  /**
   * Holds the binding of the included title layout, not a View; the title bar's views are reached
   * through its own fields.
   */
  @NonNull
  public final GamersCircleTitleLayoutBinding includeTitle;

  @NonNull
  public final View loading;

  @NonNull
  public final ViewPager2 vp;

  @Nullable
  protected Object mMessageInfo;

  @Nullable
  protected Object mTitleViewModel;

  @Nullable
  protected Object mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass watches.
   */
  protected ActivityGamersCircleBinding(Object _bindingComponent, View _root, int _localFieldCount, GamersCircleTitleLayoutBinding includeTitle, View loading, ViewPager2 vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    this.loading = loading;
    this.vp = vp;
  }

  /**
   * Each setter is implemented by the subclass, which decides whether the value reaches any view.
   */
  public abstract void setMessageInfo(@Nullable Object messageInfo);

  @Nullable
  public Object getMessageInfo() {
    // Returns the stored value, which is null until a setter stores one.
    return mMessageInfo;
  }

  public abstract void setTitleViewModel(@Nullable Object titleViewModel);

  @Nullable
  public Object getTitleViewModel() {
    return mTitleViewModel;
  }

  public abstract void setViewModel(@Nullable Object viewModel);

  @Nullable
  public Object getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityGamersCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGamersCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_gamers_circle and returns its binding cast to this type,
    // attaching the root to root when attachToRoot is true.
    return ViewDataBinding.<ActivityGamersCircleBinding>inflateInternal(inflater, R.layout.activity_gamers_circle, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGamersCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGamersCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root is neither attached nor given a parent's layout params.
    return ViewDataBinding.<ActivityGamersCircleBinding>inflateInternal(inflater, R.layout.activity_gamers_circle, null, false, component);
  }

  public static ActivityGamersCircleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGamersCircleBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding the base class finds or creates on view for this layout id, cast to this
    // type.
    return (ActivityGamersCircleBinding) bind(component, view, R.layout.activity_gamers_circle);
  }
}
