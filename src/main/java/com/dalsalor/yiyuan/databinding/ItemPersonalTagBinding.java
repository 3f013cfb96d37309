/*
 * Declares the base binding for the item_personal_tag layout: it holds the mapped picture view and
 * the picture variable, and offers static inflate and bind entry points. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.item_personal_tag, and every bind overload
 * ends in ViewDataBinding's bind with the same layout id. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). Subclasses supply setPicture, which stores the value in
 * mPicture so getPicture can read it back.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for item_personal_tag.
 */
public abstract class ItemPersonalTagBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPicture;

  /** The tag's picture url; set through setPicture. */
  @Nullable
  protected String mPicture;

  protected ItemPersonalTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPicture) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPicture = ivPicture;
  }

  /**
   * Abstract so the concrete binding can both store the url and schedule the view update;
   * getPicture returns only what the implementation placed in mPicture.
   */
  public abstract void setPicture(@Nullable String picture);

  @Nullable
  public String getPicture() {
    return mPicture;
  }

  @NonNull
  public static ItemPersonalTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPersonalTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPersonalTagBinding>inflateInternal(inflater, R.layout.item_personal_tag, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPersonalTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPersonalTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the returned root is not attached anywhere, so the caller must add it to a
    // hierarchy itself.
    return ViewDataBinding.<ItemPersonalTagBinding>inflateInternal(inflater, R.layout.item_personal_tag, null, false, component);
  }

  public static ItemPersonalTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPersonalTagBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view passed in must be the root of an
    // item_personal_tag layout.
    return (ItemPersonalTagBinding) bind(component, view, R.layout.item_personal_tag);
  }
}
