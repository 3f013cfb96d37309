/*
 * Declares the data-bound layout item_community_notice with one bindable value, a CommunityNotice,
 * set through the abstract setNotice that a subclass implements. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with this layout, and the shorter one supplies DataBindingUtil's
 * default component.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.chart.community.CommunityNotice;
import com.norteria.yiyuan.R;

public abstract class ItemCommunityNoticeBinding extends ViewDataBinding {
  /**
   * Holds the notice last passed to setNotice; it may be null.
   */
  @Bindable
  public CommunityNotice mNotice;

  public ItemCommunityNoticeBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setNotice(@Nullable CommunityNotice notice);

  @NonNull
  public static ItemCommunityNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCommunityNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is cast to this type, which relies on the binding created for this layout
    // extending it.
    return (ItemCommunityNoticeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_community_notice, root, attachToRoot, component);
  }
}
