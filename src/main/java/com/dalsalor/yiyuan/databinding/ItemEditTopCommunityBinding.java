/*
 * Declares the binding type for item_edit_top_community: a data variable, the ImageView ivDel, and
 * static methods that inflate the layout or attach a binding to an inflated root. Overloads
 * without a component forward DataBindingUtil.getDefaultComponent(), and the subclass implements
 * setData and the bind pass.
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
 * Base binding for item_edit_top_community.
 */
public abstract class ItemEditTopCommunityBinding extends ViewDataBinding {
  /**
   * getData returns this unchanged; it stays null until a value is set.
   */
  @Nullable
  protected Object mData;

  @NonNull
  public final android.widget.ImageView ivDel;

  /**
   * ivDel comes from the subclass's mapped view array and is final, so it is fixed for the
   * binding's life.
   */
  protected ItemEditTopCommunityBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivDel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDel = ivDel;
  }

  public abstract void setData(@Nullable Object data);

  @Nullable
  public Object getData() {
    return mData;
  }

  @NonNull
  public static ItemEditTopCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEditTopCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; otherwise root only sets layout
    // parameters and may be null.
    return ViewDataBinding.<ItemEditTopCommunityBinding>inflateInternal(inflater, R.layout.item_edit_top_community, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEditTopCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEditTopCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemEditTopCommunityBinding>inflateInternal(inflater, R.layout.item_edit_top_community, null, false, component);
  }

  public static ItemEditTopCommunityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEditTopCommunityBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_edit_top_community layout; the generic bind result is cast
    // to this type.
    return (ItemEditTopCommunityBinding) bind(component, view, R.layout.item_edit_top_community);
  }
}
