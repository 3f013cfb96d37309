/*
 * Declares the data-binding contract for the classify screen, with no bindable variables. It
 * exposes three views as fields: a custom VPViewPager, a TitleLayout and a plain top status View.
 * A concrete subclass supplies the views, and the static inflate helpers create the binding from
 * the activity_classify layout.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.custom.TitleLayout;
import com.dalsalor.yiyuan.custom.VPViewPager;
import com.norteria.yiyuan.R;

public abstract class ActivityClassifyBinding extends ViewDataBinding {
  @NonNull
  public final VPViewPager customViewPager;

  @NonNull
  public final TitleLayout titleLayout;

  @NonNull
  public final View topStatus;

  public ActivityClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VPViewPager customViewPager, TitleLayout titleLayout, View topStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customViewPager = customViewPager;
    this.titleLayout = titleLayout;
    this.topStatus = topStatus;
  }

  @NonNull
  public static ActivityClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the component argument selects the binding
    // component, and the one-argument form uses the library default.
    return ViewDataBinding.<ActivityClassifyBinding>inflateInternal(inflater, R.layout.activity_classify, null, false, component);
  }
}
