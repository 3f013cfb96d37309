/*
 * Base type for the my-circle item, holding its two image views, three text views and two nested
 * bindings for included layouts. The constructor stores each one final in parameter order. Static
 * inflate and bind helpers add DataBindingUtil's default component where none is given. They then
 * pass the item_my_circle layout id to ViewDataBinding.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.android.material.imageview.ShapeableImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for item_my_circle.
 */
public abstract class ItemMyCircleBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView ivCommentIcon;

  @NonNull
  public final ShapeableImageView ivIcon;

  /**
   * A binding of its own, not a plain view; the included layout's views are reached through it.
   */
  @NonNull
  public final LayoutCircleSpotBinding spot;

  /**
   * Like spot, a nested binding whose views are reached through it.
   */
  @NonNull
  public final LayoutCircleTipsBinding tips;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMessagePrefix;

  @NonNull
  public final TextView tvName;

  /**
   * A subclass must pass the seven views in exactly this order, since each is assigned by position
   * to a final field.
   */
  protected ItemMyCircleBinding(Object _bindingComponent, View _root, int _localFieldCount, ShapeableImageView ivCommentIcon, ShapeableImageView ivIcon, LayoutCircleSpotBinding spot, LayoutCircleTipsBinding tips, TextView tvMessage, TextView tvMessagePrefix, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCommentIcon = ivCommentIcon;
    this.ivIcon = ivIcon;
    this.spot = spot;
    this.tips = tips;
    this.tvMessage = tvMessage;
    this.tvMessagePrefix = tvMessagePrefix;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemMyCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and forwards root and attachToRoot unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root lends layout params and, with attachToRoot true, becomes the parent.
    return ViewDataBinding.<ItemMyCircleBinding>inflateInternal(inflater, R.layout.item_my_circle, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the caller adds the returned root view itself.
    return ViewDataBinding.<ItemMyCircleBinding>inflateInternal(inflater, R.layout.item_my_circle, null, false, component);
  }

  public static ItemMyCircleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyCircleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_my_circle.
    return (ItemMyCircleBinding) bind(component, view, R.layout.item_my_circle);
  }
}
