/*
 * Declares the binding type for the item_game_welfare_content layout. It holds one untyped
 * communityBean variable and offers static factories that inflate the layout or attach to an
 * existing view. Each factory without a component argument fills in DataBindingUtil's default
 * component and forwards to its component-taking twin, which passes the layout id to
 * ViewDataBinding. The concrete subclass implements setCommunityBean and updates the views.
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
 * Base binding for item_game_welfare_content.
 */
public abstract class ItemGameWelfareContentBinding extends ViewDataBinding {
  /**
   * Typed as Object, so any value can be stored here. The subclass reads a name from it only when
   * the value is a GameWelfareCommunityBean.
   */
  @Nullable
  protected Object mCommunityBean;

  protected ItemGameWelfareContentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must store the value and schedule a rebind, because getCommunityBean only
   * returns the stored field.
   */
  public abstract void setCommunityBean(@Nullable Object communityBean);

  @Nullable
  public Object getCommunityBean() {
    return mCommunityBean;
  }

  @NonNull
  public static ItemGameWelfareContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGameWelfareContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the new view is not added to root, and root only supplies layout
    // params. A null root supplies none.
    return ViewDataBinding.<ItemGameWelfareContentBinding>inflateInternal(inflater, R.layout.item_game_welfare_content, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGameWelfareContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGameWelfareContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemGameWelfareContentBinding>inflateInternal(inflater, R.layout.item_game_welfare_content, null, false, component);
  }

  public static ItemGameWelfareContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGameWelfareContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_game_welfare_content. The layout id selects
    // the matching binding class.
    return (ItemGameWelfareContentBinding) bind(component, view, R.layout.item_game_welfare_content);
  }
}
