/*
 * Abstract data-binding type for layout_version_info_item that exposes one TextView and a
 * VersionInfoBean variable. The subclass maps the text view into the constructor and implements
 * setData, which stores mData and drives the text update. getData returns whatever was last
 * stored. The static factories inflate this layout or bind an existing view through
 * ViewDataBinding, taking the binding component from DataBindingUtil by default.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalsalor.yiyuan.bean.VersionInfoBean;
import com.norteria.yiyuan.R;

/**
 * Base binding for layout_version_info_item, one version of the game.
 */
public abstract class LayoutVersionInfoItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentText;

  /**
   * Assigned by the subclass's setData and read back by getData and by the subclass's binding
   * pass; null until set.
   */
  @Nullable
  protected VersionInfoBean mData;

  protected LayoutVersionInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
  }

  /**
   * Null is allowed; the subclass then writes a null text to contentText on the next pass.
   */
  public abstract void setData(@Nullable VersionInfoBean data);

  @Nullable
  public VersionInfoBean getData() {
    return mData;
  }

  @NonNull
  public static LayoutVersionInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutVersionInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null, in which case the view is inflated unattached and without parent layout
    // params.
    return ViewDataBinding.<LayoutVersionInfoItemBinding>inflateInternal(inflater, R.layout.layout_version_info_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutVersionInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutVersionInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutVersionInfoItemBinding>inflateInternal(inflater, R.layout.layout_version_info_item, null, false, component);
  }

  public static LayoutVersionInfoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVersionInfoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding the library builds for view; the cast narrows it to this
    // base type.
    return (LayoutVersionInfoItemBinding) bind(component, view, R.layout.layout_version_info_item);
  }
}
