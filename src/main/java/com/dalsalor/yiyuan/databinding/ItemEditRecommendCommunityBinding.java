/*
 * Declares the binding type for item_edit_recommend_community, which holds one variable, data, and
 * the static entry points that create a binding or attach one. Each inflate and bind overload ends
 * in a ViewDataBinding helper with this layout's id, and the ones without a component pass
 * DataBindingUtil.getDefaultComponent(). The concrete subclass supplies setData and the rebind
 * logic.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for item_edit_recommend_community.
 */
public abstract class ItemEditRecommendCommunityBinding extends ViewDataBinding {
  /**
   * Returned as is by getData and read by the subclass's bind pass; it is null until a value is
   * set.
   */
  @Nullable
  protected Object mData;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the subclass passes
   * 0.
   */
  protected ItemEditRecommendCommunityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable Object data);

  @Nullable
  public Object getData() {
    return mData;
  }

  @NonNull
  public static ItemEditRecommendCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEditRecommendCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The new view is added to root only when attachToRoot is true; otherwise root only sets
    // layout parameters and may be null.
    return ViewDataBinding.<ItemEditRecommendCommunityBinding>inflateInternal(inflater, R.layout.item_edit_recommend_community, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEditRecommendCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEditRecommendCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemEditRecommendCommunityBinding>inflateInternal(inflater, R.layout.item_edit_recommend_community, null, false, component);
  }

  public static ItemEditRecommendCommunityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEditRecommendCommunityBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of a layout inflated from item_edit_recommend_community; the
    // generic bind result is cast to this type.
    return (ItemEditRecommendCommunityBinding) bind(component, view, R.layout.item_edit_recommend_community);
  }
}
