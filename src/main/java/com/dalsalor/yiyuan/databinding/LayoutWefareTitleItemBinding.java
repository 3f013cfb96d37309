/*
 * Declares the title text view and data variable of layout_wefare_title_item;
 * LayoutWefareTitleItemBindingImpl implements setData. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. When no component
 * is given they use DataBindingUtil.getDefaultComponent. getData returns the bean last stored, or
 * null before any bean is set.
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
 * Base binding for layout_wefare_title_item, a title row of the version welfare list.
 */
public abstract class LayoutWefareTitleItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  /**
   * Uses the same GameWefareDescBean type as the double item. The subclass reads only its first
   * description for the title.
   */
  @Nullable
  protected GameWefareDescBean mData;

  /**
   * The single view argument is titleText, taken from slot 1 of the subclass's bindings array.
   */
  protected LayoutWefareTitleItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  public abstract void setData(@Nullable GameWefareDescBean data);

  @Nullable
  public GameWefareDescBean getData() {
    return mData;
  }

  @NonNull
  public static LayoutWefareTitleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component to the deprecated overload, which does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutWefareTitleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot set to true the inflated view is added to root. With a null root it stays
    // unattached.
    return ViewDataBinding.<LayoutWefareTitleItemBinding>inflateInternal(inflater, R.layout.layout_wefare_title_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutWefareTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutWefareTitleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutWefareTitleItemBinding>inflateInternal(inflater, R.layout.layout_wefare_title_item, null, false, component);
  }

  public static LayoutWefareTitleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutWefareTitleItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the generated binding for the view, and the result is cast back to
    // this base type.
    return (LayoutWefareTitleItemBinding) bind(component, view, R.layout.layout_wefare_title_item);
  }
}
