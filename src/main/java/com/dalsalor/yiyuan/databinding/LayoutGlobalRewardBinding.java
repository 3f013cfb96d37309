/*
 * Declares the binding for the global reward layout: it exposes an ImageView and a TextView from
 * that layout and holds one untyped data value. The value is set through the abstract setData,
 * which the concrete subclass implements, and getData reads it back unchanged. The static inflate
 * and bind overloads without a component argument supply DataBindingUtil's default component and
 * forward to the ones that take it, which create the binding for this layout id.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for layout_global_reward.
 */
public abstract class LayoutGlobalRewardBinding extends ViewDataBinding {
  /**
   * Found through the iv_author id by the subclass's mapping step.
   */
  @NonNull
  public final ImageView ivAuthor;

  /**
   * Found through the tv_open id by the same mapping step.
   */
  @NonNull
  public final TextView tvOpen;

  /**
   * Untyped, so callers of getData cast it themselves; null until setData is called.
   */
  @Nullable
  protected Object mData;

  /**
   * The two views arrive in the order ivAuthor then tvOpen, matching the subclass's constructor
   * call.
   */
  protected LayoutGlobalRewardBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAuthor, TextView tvOpen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAuthor = ivAuthor;
    this.tvOpen = tvOpen;
  }

  public abstract void setData(@Nullable Object data);

  @Nullable
  public Object getData() {
    // Returns the last value passed to setData, or null.
    return mData;
  }

  @NonNull
  public static LayoutGlobalRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGlobalRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the binding, which is returned typed as this class.
    return ViewDataBinding.<LayoutGlobalRewardBinding>inflateInternal(inflater, R.layout.layout_global_reward, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGlobalRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGlobalRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the view is not attached and gets no container layout parameters.
    return ViewDataBinding.<LayoutGlobalRewardBinding>inflateInternal(inflater, R.layout.layout_global_reward, null, false, component);
  }

  public static LayoutGlobalRewardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGlobalRewardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from the global reward layout.
    return (LayoutGlobalRewardBinding) bind(component, view, R.layout.layout_global_reward);
  }
}
