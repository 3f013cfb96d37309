/*
 * Abstract data binding for a user info block that exposes no child views and no variables. Its
 * inflate and bind overloads pass the layout id to the data binding library, which inflates or
 * binds the view and builds the generated subclass. Overloads that take no component use
 * DataBindingUtil's default.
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
 * Base binding for layout_community_detail_user_info.
 */
public abstract class LayoutCommunityDetailUserInfoBinding extends ViewDataBinding {
  /**
   * Only the root is tracked, so the constructor does nothing but forward to ViewDataBinding.
   */
  protected LayoutCommunityDetailUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutCommunityDetailUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCommunityDetailUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passing root with attachToRoot false inflates with root's layout params but does not add the
    // view to it.
    return ViewDataBinding.<LayoutCommunityDetailUserInfoBinding>inflateInternal(inflater, R.layout.layout_community_detail_user_info, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCommunityDetailUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCommunityDetailUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the layout params declared on the layout's root are not applied during
    // inflation.
    return ViewDataBinding.<LayoutCommunityDetailUserInfoBinding>inflateInternal(inflater, R.layout.layout_community_detail_user_info, null, false, component);
  }

  public static LayoutCommunityDetailUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCommunityDetailUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view inflated from layout_community_detail_user_info.
    return (LayoutCommunityDetailUserInfoBinding) bind(component, view, R.layout.layout_community_detail_user_info);
  }
}
