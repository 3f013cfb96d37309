/*
 * Declares the abstract data-binding type for the item_personal_files_group layout and the static
 * ways to get one: inflate the layout fresh, or bind a view already inflated from it. Every
 * overload ends in ViewDataBinding's inflateInternal or bind with this layout's resource id. The
 * shorter forms supply DataBindingUtil's default component.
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
 * Base binding for item_personal_files_group.
 */
public abstract class ItemPersonalFilesGroupBinding extends ViewDataBinding {
  /**
   * Takes no view references, because this type exposes no child views; the subclass passes zero
   * as the count of observed fields.
   */
  protected ItemPersonalFilesGroupBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemPersonalFilesGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and defers to the deprecated four-argument form, so callers
    // need not pass a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPersonalFilesGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // All inflation with a parent ends here; the layout id picks which generated binding the
    // library builds for the inflated tree.
    return ViewDataBinding.<ItemPersonalFilesGroupBinding>inflateInternal(inflater, R.layout.item_personal_files_group, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPersonalFilesGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPersonalFilesGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemPersonalFilesGroupBinding>inflateInternal(inflater, R.layout.item_personal_files_group, null, false, component);
  }

  /**
   * The view must be the root of an item_personal_files_group inflation, since the lookup is keyed
   * by this layout id and the result is cast to this type.
   */
  public static ItemPersonalFilesGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPersonalFilesGroupBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPersonalFilesGroupBinding) bind(component, view, R.layout.item_personal_files_group);
  }
}
