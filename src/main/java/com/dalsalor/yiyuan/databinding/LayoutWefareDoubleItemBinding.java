/*
 * Declares the two text views and the data variable of layout_wefare_double_item;
 * LayoutWefareDoubleItemBindingImpl implements setData. Every static inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. The
 * overloads that take no component pass DataBindingUtil.getDefaultComponent to the deprecated
 * overloads that do. getData returns the bean stored by setData, or null before any bean is set.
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
import com.dalsalor.yiyuan.bean.game.GameWefareDescBean;
import com.norteria.yiyuan.R;

/**
 * Base binding for layout_wefare_double_item, a row of two descriptions in the version welfare list.
 */
public abstract class LayoutWefareDoubleItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  /**
   * The subclass's executeBindings reads this field. A null value sets both texts to null on the
   * next pass.
   */
  @Nullable
  protected GameWefareDescBean mData;

  protected LayoutWefareDoubleItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView firstText, TextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
  }

  /**
   * The subclass stores the bean, marks the binding dirty and schedules a rebind.
   */
  public abstract void setData(@Nullable GameWefareDescBean data);

  @Nullable
  public GameWefareDescBean getData() {
    return mData;
  }

  @NonNull
  public static LayoutWefareDoubleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component, so the component-taking overload does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutWefareDoubleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot set to true the inflated view is added to root. With a null root it is
    // returned unattached.
    return ViewDataBinding.<LayoutWefareDoubleItemBinding>inflateInternal(inflater, R.layout.layout_wefare_double_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutWefareDoubleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutWefareDoubleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutWefareDoubleItemBinding>inflateInternal(inflater, R.layout.layout_wefare_double_item, null, false, component);
  }

  public static LayoutWefareDoubleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutWefareDoubleItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the generated binding to build for the view, and the result is cast
    // back to this base type.
    return (LayoutWefareDoubleItemBinding) bind(component, view, R.layout.layout_wefare_double_item);
  }
}
