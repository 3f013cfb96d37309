/*
 * Gives typed access to a collected-post row: a bottom divider and the binding of the included
 * shared post layout. The inflate and bind overloads all route through the library with
 * item_personal_community_collect_layout, using the default component when none is given.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for item_personal_community_collect_layout.
 */
public abstract class ItemPersonalCommunityCollectLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View bottomDivider;

  /**
   * Unlike the article row, the concrete binding registers this include as contained.
   * Invalidation, pending checks and the lifecycle owner therefore reach it through this row
   * binding.
   */
  @NonNull
  public final ItemPersonalCommunityBaseLayoutBinding includeCollectCommunity;

  /**
   * Called by the concrete binding with the include's binding already taken from the mapping slot.
   */
  protected ItemPersonalCommunityCollectLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, View bottomDivider, ItemPersonalCommunityBaseLayoutBinding includeCollectCommunity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDivider = bottomDivider;
    this.includeCollectCommunity = includeCollectCommunity;
  }

  @NonNull
  public static ItemPersonalCommunityCollectLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPersonalCommunityCollectLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the collect row through the library; attachToRoot decides whether it joins root
    // right away or only takes its layout parameters.
    return ViewDataBinding.<ItemPersonalCommunityCollectLayoutBinding>inflateInternal(inflater, R.layout.item_personal_community_collect_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPersonalCommunityCollectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPersonalCommunityCollectLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemPersonalCommunityCollectLayoutBinding>inflateInternal(inflater, R.layout.item_personal_community_collect_layout, null, false, component);
  }

  public static ItemPersonalCommunityCollectLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPersonalCommunityCollectLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an item_personal_community_collect_layout layout, and
    // the cast relies on that.
    return (ItemPersonalCommunityCollectLayoutBinding) bind(component, view, R.layout.item_personal_community_collect_layout);
  }
}
