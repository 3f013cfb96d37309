/*
 * Declares an untyped data variable for layout_wefare_odd_number_item; this binding exposes no
 * views except the root. Its inflate and bind overloads all end in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with this layout id. When no component is given they use
 * DataBindingUtil.getDefaultComponent. setData is left to LayoutWefareOddNumberItemBindingImpl,
 * and getData returns whatever that implementation stored.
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
 * Base binding for layout_wefare_odd_number_item.
 */
public abstract class LayoutWefareOddNumberItemBinding extends ViewDataBinding {
  /**
   * Can hold any object. The subclass's executeBindings never reads it, so the value only comes
   * back through getData.
   */
  @Nullable
  protected Object mData;

  /**
   * There are no view fields, so the constructor only forwards the component, the root and the
   * local field count.
   */
  protected LayoutWefareOddNumberItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable Object data);

  @Nullable
  public Object getData() {
    return mData;
  }

  @NonNull
  public static LayoutWefareOddNumberItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component to the deprecated overload, which does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutWefareOddNumberItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutWefareOddNumberItemBinding>inflateInternal(inflater, R.layout.layout_wefare_odd_number_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutWefareOddNumberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutWefareOddNumberItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the view is returned unattached and no parent layout params
    // apply.
    return ViewDataBinding.<LayoutWefareOddNumberItemBinding>inflateInternal(inflater, R.layout.layout_wefare_odd_number_item, null, false, component);
  }

  public static LayoutWefareOddNumberItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutWefareOddNumberItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the generated binding for the view, and the result is cast to this
    // base type.
    return (LayoutWefareOddNumberItemBinding) bind(component, view, R.layout.layout_wefare_odd_number_item);
  }
}
