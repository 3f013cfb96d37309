/*
 * Declares the data-binding contract for item_welfare_detail_img rows: one imagePath variable,
 * plus static ways to inflate or bind the layout. Each non-deprecated overload fills in
 * DataBindingUtil's default component and delegates to its deprecated twin. That twin hands the
 * layout id to ViewDataBinding, which builds the concrete binding.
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
 * Base binding for item_welfare_detail_img.
 */
public abstract class ItemWelfareDetailImgBinding extends ViewDataBinding {
  /**
   * Holds the value last given to setImagePath; the subclass reads it on each binding pass, and
   * getImagePath returns it unchanged.
   */
  @Nullable
  protected Object mImagePath;

  protected ItemWelfareDetailImgBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation stores the value and schedules a rebind rather than touching the image view
   * at once.
   */
  public abstract void setImagePath(@Nullable Object imagePath);

  @Nullable
  public Object getImagePath() {
    return mImagePath;
  }

  @NonNull
  public static ItemWelfareDetailImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWelfareDetailImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWelfareDetailImgBinding>inflateInternal(inflater, R.layout.item_welfare_detail_img, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWelfareDetailImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWelfareDetailImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so layout attributes that need a parent are not applied until the
    // row is added to a container.
    return ViewDataBinding.<ItemWelfareDetailImgBinding>inflateInternal(inflater, R.layout.item_welfare_detail_img, null, false, component);
  }

  public static ItemWelfareDetailImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWelfareDetailImgBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding picks the binding class from the layout id; the cast assumes the view was
    // inflated from this layout.
    return (ItemWelfareDetailImgBinding) bind(component, view, R.layout.item_welfare_detail_img);
  }
}
