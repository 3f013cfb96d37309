/*
 * Declares the fragment_topic_full_root binding, which exposes a LoadingView and a ViewPager set
 * once by the subclass constructor. The static inflate and bind overloads all end in
 * ViewDataBinding with R.layout.fragment_topic_full_root. Those without a component argument
 * supply DataBindingUtil.getDefaultComponent(), and the inflater-only form also passes no parent
 * and no attachment. No variables are declared, so the binding carries views only.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewpager.widget.ViewPager;
import com.dalsalor.yiyuan.custom.LoadingView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for fragment_topic_full_root.
 */
public abstract class FragmentTopicFullRootBinding extends ViewDataBinding {
  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Both views are final and assigned here, so they cannot be replaced after construction. The
   * subclass supplies them in slot order, LoadingView first.
   */
  protected FragmentTopicFullRootBinding(Object _bindingComponent, View _root, int _localFieldCount, LoadingView loadingView, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentTopicFullRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTopicFullRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root, which then has to be non-null.
    return ViewDataBinding.<FragmentTopicFullRootBinding>inflateInternal(inflater, R.layout.fragment_topic_full_root, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTopicFullRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTopicFullRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentTopicFullRootBinding>inflateInternal(inflater, R.layout.fragment_topic_full_root, null, false, component);
  }

  public static FragmentTopicFullRootBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTopicFullRootBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTopicFullRootBinding) bind(component, view, R.layout.fragment_topic_full_root);
  }
}
